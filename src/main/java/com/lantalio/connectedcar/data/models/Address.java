/*
 * Stores a place as a database row built from either of two API address shapes, street or postal.
 * Both factories reject input with neither suburb nor area code, then pass every text field
 * through stripHtml so markup and entities become plain text.
 */
package com.lantalio.connectedcar.data.models;

import android.os.Build;
import android.text.Html;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.lantalio.connectedcar.api.models.data.PostalAddress;
import com.lantalio.connectedcar.api.models.data.StreetAddress;

@Table(name = "addresses")
public class Address extends Model {
    @Column(name = "moniker")
    public String moniker;

    @Column(name = "location")
    public Location location;

    @Column(name = "streetNumber")
    public String streetNumber;

    @Column(name = "streetName")
    public String streetName;

    @Column(name = "streetType")
    public String streetType;

    @Column(name = "suburb")
    public String suburb;

    @Column(name = "areaCode")
    public String areaCode;

    @Column(name = "stateRegion")
    public String stateRegion;

    @Column(name = "country")
    public String country;


    public static Address parseDto(StreetAddress streetAddress) {
        if (streetAddress == null) {
            return null;
        }

        // An Address is built only when a suburb or area code exists, which is what AddressMaps
        // needs; either one may still be null on its own.
        if (streetAddress.suburb == null && streetAddress.areaCode == null) {
            return null;
        }

        Address address = new Address();
        address.moniker = stripHtml(streetAddress.moniker);
        // Location is converted even when absent; this overload has no null guard, unlike the
        // postal one.
        address.location = Location.parseDto(streetAddress.location);
        address.streetNumber = stripHtml(streetAddress.streetNumber);
        address.streetName = stripHtml(streetAddress.streetName);
        address.streetType = stripHtml(streetAddress.streetType);
        address.suburb = stripHtml(streetAddress.suburb);
        address.areaCode = stripHtml(streetAddress.areaCode);
        address.stateRegion = stripHtml(streetAddress.stateRegion);
        address.country = stripHtml(streetAddress.country);
        return address;
    }


    public static Address parseDto(PostalAddress postalAddress) {
        if (postalAddress == null) {
            return null;
        }

        if (postalAddress.suburb == null && postalAddress.areaCode == null) {
            return null;
        }

        Address address = new Address();
        address.moniker = stripHtml(postalAddress.moniker);
        // A missing postal location leaves the field null instead of converting it.
        if (postalAddress.location != null) {
            address.location = Location.parseDto(postalAddress.location);
        }
        address.streetNumber = stripHtml(postalAddress.streetNumber);
        address.streetName = stripHtml(postalAddress.streetName);
        address.streetType = stripHtml(postalAddress.streetType);
        address.suburb = stripHtml(postalAddress.suburb);
        address.areaCode = stripHtml(postalAddress.areaCode);
        address.stateRegion = stripHtml(postalAddress.stateRegion);
        address.country = stripHtml(postalAddress.country);
        return address;
    }


    /**
     * Html.fromHtml parses the string as HTML and toString keeps only the text, so "St &amp; Co
     * <b>x</b>" becomes "St & Co x"; null passes through as null.
     */
    private static String stripHtml(String html) {
        if (html == null) {
            return null;
        }

        // The flags overload exists from API 24; older releases use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }
}
