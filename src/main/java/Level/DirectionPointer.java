/*
 * Marks a point in the level where one generation block ends or the next can begin. left and up
 * give its facing, and exit tells exits from entries. used is set once a block is built from it.
 * side stays 4 until checkExits assigns 0–3. linked points back to the exit an entry was spawned
 * from, and linkedId (-1 by default) holds the id of the entity an exit came from.
 */
package Level;

public class DirectionPointer {
    public float x, y;
    public boolean left, up, used, exit;
    public int side = 4;
    public DirectionPointer linked;
    private int linkedId = -1;
    public Integer s_id;
    public int blockId;

    public DirectionPointer(float x, float y, boolean left, boolean up, boolean exit){
        this.x = x;
        this.y = y;
        this.up = up;
        this.left = left;
        used = false;
        this.exit = exit;
    }

    public DirectionPointer(float x, float y, boolean left, boolean up, boolean exit, int side){
        this.x = x;
        this.y = y;
        this.up = up;
        this.left = left;
        used = false;
        this.exit = exit;
        this.side = side;
    }

    public DirectionPointer(float x, float y, boolean left, boolean up, boolean exit, DirectionPointer linked){
        this.x = x;
        this.y = y;
        this.up = up;
        this.left = left;
        used = false;
        this.exit = exit;
        this.linked = linked;
    }

    public int getLinkedId() {
        return linkedId;
    }

    public void setLinkedId(int linkedId) {
        this.linkedId = linkedId;
    }

}
