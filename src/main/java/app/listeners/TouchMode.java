package app.listeners;

/**
 * Enumeration detailing the possible user input states
 */
public enum TouchMode {
   /**
    * User is not touching the screen
    */
   NONE,
   /**
    * User is touching the screen and moving
    */
   DRAG,
   /**
    * User is zooming
    */
   ZOOM,
   /**
    * Fling scrolling
    */
   FLING,
   /**
    * Set while a ZoomAnimation runs; dragging and double tap are ignored.
    */
   ANIMATE_ZOOM
}
