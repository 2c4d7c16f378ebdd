/*
 * Bundles several Retrofit responses, kept in the order given, and picks one that stands for the
 * whole group.
 */
package com.melrinia.rncbbeta.rest.response;

import java.util.ArrayList;

import retrofit2.Response;

public class ZipResponse {

    private ArrayList<Response> mResponseList = new ArrayList<>();

    public ZipResponse(Response... responses) {
        if (responses != null) {
            for (int i = 0; i < responses.length; i++) {
                mResponseList.add(responses[i]);
            }
        }
    }

    // Returns the first failed response, or the last one if all succeeded.
    public Response getResponse() {
        if (mResponseList != null) {
            // With responses A, B and C where only B failed, the loop swaps in B; if none failed,
            // C stays. With no responses, index -1 throws IndexOutOfBoundsException, so at least
            // one is required.
            Response response = mResponseList.get(mResponseList.size() - 1);
            for (Response r : mResponseList) {
                if (!r.isSuccessful()) {
                    response = r;
                    break;
                }
            }
            return response;
        }

        return null;
    }
}
