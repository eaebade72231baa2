package game2;

import a2.i_2;
import a2.j_2;

import f2.a_2;

import logging.Logger;

public class CellGroup {


  public static Logger LOG = new Logger(CellGroup.class);

  public a_2<Cell> cells = new a_2<>();
  public j_2 center;
  public i_2 bounds;

  /**
   * Needs at least one cell; with none, the start and end values stay at the int extremes. The int
   * casts drop fractions, e.g. a cell at 10.7 with width 20.2 gives startX 10 and endX 30.
   */
  public void updateBounds(){
    int startX = Integer.MAX_VALUE;
    int endX = Integer.MIN_VALUE;
    int startY = Integer.MAX_VALUE;
    int endY = Integer.MIN_VALUE;
    for(int i = 0; i < cells.g; i++){
      i_2 bds = cells.get(i).getBounds();
      startX = Math.min(startX, (int)bds.f);
      endX = Math.max(endX, (int)(bds.f + bds.h));
      startY = Math.min(startY, (int)bds.g);
      endY = Math.max(endY, (int)(bds.g + bds.i));
    }
    bounds = new i_2(startX, startY, endX-startX, endY-startY);
    // center is assigned only here, so nearestIndex and Board.updateFaces rely on this having run.
    center = bounds.b(new j_2());
  }

  public void resetFaces(){
    for(int i = 0; i < cells.g; i++){
      cells.get(i).getFace().closeEyes();
    }
  }

  public void pointFaces(j_2 center){
    for(int i = 0; i < cells.g; i++){
      Cell cell = cells.get(i);
      j_2 cellCenter = cell.getCenter();
      final float dx = center.f - cellCenter.f;
      final float dy = center.g - cellCenter.g;
      j_2 direction = new j_2(dx, dy);
      j_2 up = new j_2(0f, 1f);
      // acos yields 0 to π, so degrees covers only 0 to 180; the sign test below decides whether
      // lookAt gets a positive or negative angle.
      double angle = Math.acos(direction.c(up) / (up.d() * direction.d()));
      // radians to degrees
      double degrees = angle * 57.2957763671875;
      if(direction.b(up)< 0f) {
        cell.getFace().lookAt((float) degrees);
      } else {
        cell.getFace().lookAt(-(float) degrees);
      }
    }
  }

  /**
   * Returns index itself when there is no other group. Ties keep the lowest index, since only a
   * strictly smaller distance replaces the answer.
   */
  public static int nearestIndex(a_2<CellGroup> cellGroups, int index) {
    CellGroup cellGroup = cellGroups.get(index);
    float distance = Float.MAX_VALUE;
    int answer = index;
    j_2 center = cellGroup.center;
    for(int i = 0; i < cellGroups.g; i++) {
      if(i != index){
        j_2 otherCenter = cellGroups.get(i).center;
        j_2 diff = new j_2(center).g(otherCenter);
        float dist = diff.d();
        if(dist < distance) {
          distance = dist;
          answer = i;
        }
      }
    }
    return answer;
  }

  public void addCell(Cell cell) {
    cells.e(cell);
  }
}
