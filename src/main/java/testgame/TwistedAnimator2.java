/*
 * Background loop that every 100 ms requests a repaint, moves the letters and may spawn one; any
 * exception is ignored so the loop keeps running.
 */
package testgame;

public class TwistedAnimator2 extends Thread {

//== Implement Runnable

  @Override
  public void run() {
    while (true) {
      try {
        sleep(100);
        GamePanel.openReference.repaint();
        GameState.thisState.tick();
        Randomisation.checkForNewLetter();
      } catch (Exception e) {
      }
    }
  }

}
