/*
 * Checks that ErrorResponseConverter turns a Retrofit error response into an ApiResult. The result
 * holds the body parsed as the requested class and the HttpStatus for the response code. The
 * tested codes map as 401 to UNAUTHORIZED, 403 to FORBIDDEN, 400 to BAD_REQUEST, 304 to
 * NOT_MODIFIED and 500 to UNKNOWN. An HTML or empty body gives a null value but keeps the status.
 * The same response can be converted twice, so reading the body does not use it up.
 */
package com.lantalio.connectedcar.api.errorresponse;

import static com.lantalio.connectedcar.testing.ApiParts.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.activeandroid.ActiveAndroid;
import com.lantalio.connectedcar.api.ApiResult;
import com.lantalio.connectedcar.api.responses.ErrorsResponse;
import com.lantalio.connectedcar.api.responses.OAuthError;
import com.lantalio.connectedcar.data.types.HttpStatus;
import com.lantalio.connectedcar.testing.ApiParts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorResponseConverterTest {
    @After
    public void closeDatabase() {
        ActiveAndroid.dispose();
    }

    /**
     * An OAuth-shaped body, used both for the status check and for the repeated-read check.
     */
    private static final String OAUTH_BODY = "{\"error\":\"invalid_grant\",\"error_description\":\"TOKEN_EXPIRED\"}";

    @Test
    public void anErrorBodyComesBackWithItsStatus() {
        ErrorResponseConverter converter = ApiParts.errorConverter();

        // Asking for ErrorsResponse parses the errors array, and the first entry's code is read.
        ApiResult<ErrorsResponse> errors = converter.convert(Response.error(401,
                json("{\"errors\":[{\"code\":\"UNAUTHORIZED\",\"detail\":\"a valid access token is required\"}]}")),
                ErrorsResponse.class);
        assertEquals(HttpStatus.UNAUTHORIZED, errors.status);
        assertEquals("UNAUTHORIZED", errors.value.getErrors().get(0).code);

        // The same converter parses another body into a different target class.
        ApiResult<OAuthError> oauth = converter.convert(Response.error(403, json(OAUTH_BODY)), OAuthError.class);
        assertEquals(HttpStatus.FORBIDDEN, oauth.status);
        assertEquals("invalid_grant", oauth.value.getError());
        assertEquals("TOKEN_EXPIRED", oauth.value.getErrorDescription());
    }

    @Test
    public void aBodyThatIsEmptyOrNotJsonGivesNoValueButKeepsTheStatus() {
        ErrorResponseConverter converter = ApiParts.errorConverter();

        ApiResult<ErrorsResponse> serverError = converter.convert(Response.error(500,
                ResponseBody.create(okhttp3.MediaType.parse("text/html"), "<html>Internal Server Error</html>")),
                ErrorsResponse.class);
        // The HTML body gives no value, and the 500 is reported as HttpStatus.UNKNOWN.
        assertNull(serverError.value);
        assertEquals(HttpStatus.UNKNOWN, serverError.status);

        // Retrofit's Response.error(int, body) refuses codes below 400, so a raw OkHttp 304
        // response is built by hand. OkHttp's builder needs the code, message, protocol and
        // request before build().
        okhttp3.Response notModified = new okhttp3.Response.Builder().code(304).message("Not Modified")
                .protocol(Protocol.HTTP_1_1).request(new Request.Builder().url("http://localhost/").build()).build();
        // An empty body gives no value but keeps NOT_MODIFIED.
        ApiResult<ErrorsResponse> cached = converter.convert(Response.error(json(""), notModified), ErrorsResponse.class);
        assertNull(cached.value);
        assertEquals(HttpStatus.NOT_MODIFIED, cached.status);
    }

    @Test
    public void theErrorBodyStaysReadableForTheNextConversion() {
        ErrorResponseConverter converter = ApiParts.errorConverter();
        Response<?> response = Response.error(400, json(OAUTH_BODY));

        // The first conversion reads the body into a class that does not match it, and its result
        // is ignored.
        converter.convert(response, ErrorsResponse.class);
        // The second conversion must still see the full body to get invalid_grant.
        ApiResult<OAuthError> again = converter.convert(response, OAuthError.class);
        assertEquals("invalid_grant", again.value.getError());
        assertEquals(HttpStatus.BAD_REQUEST, again.status);
    }
}
