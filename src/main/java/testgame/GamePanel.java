/*
 * Draws the shared GameState in a Swing panel and passes mouse presses to it. Each paint fills the
 * background, stores the panel size and centre in GameState, then draws the target word, the
 * completed-word count and the moving letters. Letter coordinates are relative to the panel
 * centre, so the centre saved by the last paint is also what letterHit uses to map clicks.
 */
package testgame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;

import javax.swing.JPanel;

public class GamePanel extends JPanel {

  public static GamePanel openReference;
  public static int animationIteration = 0;

  //-- Mouse Handlers
  class MouseHandler extends MouseAdapter {
    @Override
    public void mousePressed(MouseEvent e) {
      // Raw panel pixels are passed on, and letterHit subtracts the centre saved by the last
      // paint; before the first paint it uses GameState's defaults.
      GameState.thisState.letterHit(e.getX(), e.getY());
    }
  }

  public GamePanel() {
    super();

    openReference = this;
    setFocusable(true);
    addMouseListener(new MouseHandler());
  }

  @Override
  public void paint(Graphics g) {
    g.setColor(Color.BLUE.darker().darker().darker());
    g.fillRect(0, 0, getWidth(), getHeight());

    Dimension d = getSize();
    // Saving the size on every repaint keeps the centre current after a resize; for example, a
    // panel 484 wide gives xCenter 242.
    GameState.thisState.xWidth = d.width;
    GameState.thisState.xCenter = d.width / 2;
    GameState.thisState.yWidth = d.height;
    GameState.thisState.yCenter = d.height / 2;

    // Target word along the top; letters already spelled are drawn in green
    String wordToGet = GameState.thisState.wordToGet;
    for (int i = 0; i < wordToGet.length(); i++) {
      int y = 20;
      // Target boxes are 25 px apart from x=15, so letter index 2 is centred at 65 and its 20 px
      // box spans 55 to 75.
      int x = 15 + i * 25;
      String character = wordToGet.substring(i, i+1);
      // letterHit keeps currentWord a prefix of wordToGet, so its length is the number of letters
      // already spelled.
      if (GameState.thisState.currentWord.length() > i) {
        g.setColor(Color.green);
      } else {
        g.setColor(Color.blue);
      }
      g.drawRect(x- GameState.thisState.letterHalfSize, y- GameState.thisState.letterHalfSize,
              GameState.thisState.letterSize, GameState.thisState.letterSize);
      // The text baseline sits half a half-size right of the box's left edge and below its centre,
      // which is 5 px each way with the default size of 10.
      g.drawString(character, x- GameState.thisState.letterHalfSize /2, y+ GameState.thisState.letterHalfSize /2);

    }
    // Count of completed words
    g.setColor(Color.green);
    int y = 20;
    int x = 300;
    g.drawRect(x- GameState.thisState.letterHalfSize, y- GameState.thisState.letterHalfSize,
            GameState.thisState.letterSize * 3, GameState.thisState.letterSize);
    g.drawString("" + Randomisation.wordsDone, x- GameState.thisState.letterHalfSize /2, y+ GameState.thisState.letterHalfSize /2);


    g.setColor(Color.red);
    // A copy is iterated because other threads add and remove letters while painting runs.
    for (Letter letter : new ArrayList<Letter>(GameState.thisState.letters)) {
      // Stored positions are offsets from the centre, so they are shifted into panel pixels here.
      int x1 = (int) (letter.xLoc + GameState.thisState.xCenter);
      int y1 = (int) (letter.yLoc + GameState.thisState.yCenter);
      g.drawRect(x1 - GameState.thisState.letterHalfSize, y1 - GameState.thisState.letterHalfSize,
              GameState.thisState.letterSize, GameState.thisState.letterSize);
      g.drawString(letter.letter, x1 - GameState.thisState.letterHalfSize / 2, y1 + GameState.thisState.letterHalfSize / 2);
    }

    // After the first paint, the counter cycles from 1 to 8.
    animationIteration++;
    if (animationIteration >= 9) {
      animationIteration = 1;
    }

  }
}
