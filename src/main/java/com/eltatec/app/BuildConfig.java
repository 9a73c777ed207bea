package com.eltatec.app;

/** Build constants. The backend URL is the placeholder form the other backend calls use. */
public final class BuildConfig {
    public static final String JYL_API_SURCHARGE_URL = "https://www.api-host.example/EltaTec/api/get_peage.php";

    private BuildConfig() {
    }
}
