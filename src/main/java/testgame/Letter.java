/*
 * Data for one floating letter: its character, centre-relative position and per-tick velocity.
 */
package testgame;

public class Letter {

//-- Geometry
   String letter = "";

  double xLoc;
  double yLoc;

  double xVel;
  double yVel;

  public Letter() {
    super();
  }

}
