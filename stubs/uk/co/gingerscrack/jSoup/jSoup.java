// Stand-in for the B4A jSoup library (uk.co.gingerscrack.jSoup.jSoup), handing on to org.jsoup.
package uk.co.gingerscrack.jSoup;

import org.jsoup.Jsoup;

public class jSoup {
    /** Returns the page's text, fetched with the given user agent, timeout (ms) and referrer; the other arguments are not used. */
    public String connectXtra(String url, String userAgent, int timeout, String arg4, String arg5,
                              boolean arg6, boolean arg7, boolean arg8, int arg9, String referrer) throws java.io.IOException {
        return Jsoup.connect(url).userAgent(userAgent).timeout(timeout).referrer(referrer).execute().body();
    }
}
