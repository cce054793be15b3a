// Stand-in for the Google Direction library's (akexorcist) TransportMode: the directions "mode".
package com.akexorcist.googledirection.constant;

public class TransportMode {
    public static final String DRIVING = "driving";
}
