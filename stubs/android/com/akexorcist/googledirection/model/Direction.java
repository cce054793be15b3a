// Stand-in for the Google Direction library's (akexorcist) Direction: a directions response.
package com.akexorcist.googledirection.model;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public class Direction {
    private String status;
    private List<Route> routes;
    @SerializedName("error_message")
    private String errorMessage;

    public boolean isOK() {
        return "OK".equals(status);
    }

    public List<Route> getRouteList() {
        return routes;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
