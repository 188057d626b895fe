// Stand-in for Google's Mobile Ads SDK: the lifecycle calls of a banner view.
package ads;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();
}
