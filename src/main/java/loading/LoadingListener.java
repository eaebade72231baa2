package loading;

/**
 * Told when a loading-view (veil) animation begins and when it has finished.
 */
public interface LoadingListener {

    void onStart();

    void onComplete();
}
