package app.listeners;

/**
 * Notified after the image matrix of an ImageTouchView has changed.
 */
public interface MatrixChangeListener {
   /**
    * Called after drag, pinch or zoom-animation frames change the matrix.
    */
   public void onMatrixChanged();
}
