/*
 * Retrofit definition of the authentication endpoints. Four calls post form fields to the same
 * token path and differ only in grant_type and the credential sent with it: a password, a
 * verification token, a refresh token, or a reset token with a new password. Each of the four
 * returns a TokenResponse. The reset request and registration post JSON bodies and return no
 * content, and account details is a plain GET.
 */
package com.lantalio.connectedcar.api.service;

import com.lantalio.connectedcar.api.models.EmailRequest;
import com.lantalio.connectedcar.api.models.SignUpRequest;
import com.lantalio.connectedcar.api.models.TokenResponse;
import com.lantalio.connectedcar.api.models.VehicleLookupRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AuthService {

    /**
     * Fields marked encoded=true are sent exactly as given, without percent-encoding, so callers
     * must pass values that are already URL-safe; username and password are encoded by Retrofit.
     */
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("token")
    Call<TokenResponse> tokenWithPassword(
            @Field(encoded = true, value="grant_type") String grantType,
            @Field("username") String username,
            @Field("password") String password
    );

    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> tokenWithVerificationToken(
            @Field(encoded = true, value="grant_type") String grantType,
            @Field(encoded = true, value="verification_token") String token
    );

    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> refreshToken(
            @Field(encoded = true, value="grant_type") String grantType,
            @Field(encoded = true, value="refresh_token") String refreshToken
    );

    @FormUrlEncoded
    @POST("token")
    Call<TokenResponse> resetPassword(
            @Field(encoded = true, value="grant_type") String grantType,
            @Field(encoded = true, value="reset_token") String resetToken,
            @Field("password") String password
    );

    @POST("requestpasswordreset")
    Call<Void> requestPasswordReset(
            @Body EmailRequest emailDetails
    );

    @POST("registration")
    Call<Void> register(
            @Body SignUpRequest signupRequest
    );

    @GET("accountdetails")
    Call<VehicleLookupRequest> getAccountDetails();
}
