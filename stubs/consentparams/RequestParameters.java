// Stand-in for Google's consent SDK: the parameters of a consent update.
package consentparams;

public final class RequestParameters {
    public boolean underAge;
    public String appId;
    public Object debugSettings;
}
