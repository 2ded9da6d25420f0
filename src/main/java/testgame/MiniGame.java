/*
 * Builds a 500x500 window, resets the game state, creates the panel, starts TwistedAnimator2 and
 * shows the window.
 */
package testgame;

import java.awt.BorderLayout;

import javax.swing.JFrame;

public class MiniGame extends JFrame {

  public static void main(String args[]) {
    new MiniGame();
  }

  MiniGame() {
    super();

    setSize(500, 500);

    setLayout(new BorderLayout());

    // The state is reset before the panel exists, so the first paint sees a fresh game.
    GameState.newGame();

    GamePanel dp = new GamePanel();
    new TwistedAnimator2().start();

    add(dp, BorderLayout.CENTER);
     setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);

    setVisible(true);
  }

}
