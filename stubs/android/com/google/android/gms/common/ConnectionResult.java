// Stand-in for Google Play services' ConnectionResult: the failure a GoogleApiClient reports.
package com.google.android.gms.common;

public class ConnectionResult {
}
