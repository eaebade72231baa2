/*
 * Holds a set of cells and derives an axis-aligned box and a center from their sprites.
 * Board.updateFaces uses these centers: nearestIndex picks the closest other group, and pointFaces
 * aims each cell's pupils at that point. When a colour has only one group, resetFaces closes the
 * eyes instead. center stays null until updateBounds runs.
 */
package game2;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.utils.Array;

import logging.Logger;

public class CellGroup {


  public static Logger LOG = new Logger(CellGroup.class);

  public Array<Cell> cells = new Array<>();
  public Vector2 center;
  public Rectangle bounds;

  /**
   * Needs at least one cell, and coordinates are cut to int. Example: two cells at (2,26) and
   * (14,26), each 10 wide, give bounds (2,26,22,10) and center (13,31).
   */
  public void updateBounds(){
    int startX = Integer.MAX_VALUE;
    int endX = Integer.MIN_VALUE;
    int startY = Integer.MAX_VALUE;
    int endY = Integer.MIN_VALUE;
    for(int i = 0; i < cells.size; i++){
      Rectangle bds = cells.get(i).getBounds();
      startX = Math.min(startX, (int)bds.x);
      endX = Math.max(endX, (int)(bds.x + bds.width));
      startY = Math.min(startY, (int)bds.y);
      endY = Math.max(endY, (int)(bds.y + bds.height));
    }
    bounds = new Rectangle(startX, startY, endX-startX, endY-startY);
    center = bounds.getCenter(new Vector2());
  }

  public void resetFaces(){
    for(int i = 0; i < cells.size; i++){
      cells.get(i).getFace().closeEyes();
    }
  }

  public void pointFaces(Vector2 center){
    for(int i = 0; i < cells.size; i++){
      Cell cell = cells.get(i);
      Vector2 cellCenter = cell.getCenter();
      final float dx = center.x - cellCenter.x;
      final float dy = center.y - cellCenter.y;
      Vector2 direction = new Vector2(dx, dy);
      Vector2 up = new Vector2(0f, 1f);
      // acos gives the unsigned angle from straight up, from 0 to 180 degrees.
      double angle = Math.acos(direction.dot(up) / (up.len() * direction.len()));
      // radians to degrees
      double degrees = angle * MathUtils.radiansToDegrees;
      // With up = (0,1) the cross product equals dx, so a target to the left gives a positive
      // angle and one to the right a negative one. Example: a target straight to the right
      // measures 90 degrees and calls lookAt(-90).
      if(direction.crs(up)< 0f) {
        cell.getFace().lookAt((float) degrees);
      } else {
        cell.getFace().lookAt(-(float) degrees);
      }
    }
  }

  /**
   * Returns the index itself when there is no other group, and on equal distances the earlier
   * group wins. Each group's center must already be set.
   */
  public static int nearestIndex(Array<CellGroup> cellGroups, int index) {
    CellGroup cellGroup = cellGroups.get(index);
    float distance = Float.MAX_VALUE;
    int answer = index;
    Vector2 center = cellGroup.center;
    for(int i = 0; i < cellGroups.size; i++) {
      if(i != index){
        Vector2 otherCenter = cellGroups.get(i).center;
        Vector2 diff = new Vector2(center).sub(otherCenter);
        float dist = diff.len();
        if(dist < distance) {
          distance = dist;
          answer = i;
        }
      }
    }
    return answer;
  }

  public void addCell(Cell cell) {
    cells.add(cell);
  }
}
