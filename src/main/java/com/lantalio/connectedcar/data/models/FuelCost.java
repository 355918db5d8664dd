package com.lantalio.connectedcar.data.models;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.FuelPricing;

import java.util.Date;

/**
 * A representation of the cost of fuel in the user's area.
 */
@SuppressWarnings("serial")
@Table( name = "fuelCost" )
public class FuelCost extends Model implements Cloneable {

    /**
     * The cost of petrol.
     */
    @Column( name = "petrolCost" )
    public Double petrolCost;

    /**
     * The cost of diesel.
     */
    @Column( name = "dieselCost" )
    public Double dieselCost;

    /**
     * When the record was last updated.
     */
    @Column( name = "lastUpdateDate" )
    public Date lastUpdateDate;

    /**
     * Parses a DTO fuel cost and returns it as a model fuel cost.
     * @param fuelPricing the DTO
     * @return a model fuel cost
     */
    public static FuelCost parseDto(final FuelPricing fuelPricing) {
        final FuelCost fuelCost = new FuelCost();

        fuelCost.petrolCost = fuelPricing.petrol;
        fuelCost.dieselCost = fuelPricing.diesel;
        fuelCost.lastUpdateDate = new Date();

        return fuelCost;
    }
}
