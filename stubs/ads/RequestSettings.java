// Stand-in for Google's Mobile Ads SDK: the request configuration; -1 leaves a tag unset.
package ads;

public final class RequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
