/*
 * Base URL comes from system property app.host, else a default.
 */
package com.cydenex.wanwujie.cport.http.dto.dtoproviders;

public class HostManager {
    public static String getHost(){
        return System.getProperty("app.host", "http://consumer-app.mall.example/");
    }
}
