/*
 * RequestManager installs one of these on its OkHttp client, so verify's answer decides, for each
 * HTTPS connection that client opens, whether the server's hostname is accepted.
 */
package numerous.cope.ObleTro.ObleTro;

import com.s.ma;

import com.s.s;


import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

//校验https的服务连接是否有效
class AppHostnameVerifier implements HostnameVerifier {
    static {
        s.O0000oO0(1036, AppHostnameVerifier.class);
        ma.O0000oO0_1036_20(AppHostnameVerifier.class);
    }

    @Override
    public native boolean verify(String hostname, SSLSession session);
}
