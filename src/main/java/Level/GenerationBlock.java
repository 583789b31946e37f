/*
 * Builds one section of a generated level. Candidate Structures are gathered in preBlock after
 * checks that they overlap neither each other nor the bounds of any block in LG.blocks.
 * finaliseBlock then turns them into entities, computes the bounding rectangle and center node,
 * and derives exit pointers from platforms lying near the bounds' edges. Those exits are spread
 * into entry pointers for the next block, and getNextGenPoint picks one. Ids come from a static
 * counter shared by every instance, so resetId, decrementId and construction order decide blockId.
 */
package Level;

import Model.ActorPlatform;
import Model.Entity;
import Model.Platform;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;

public class GenerationBlock {
    // main data
    public ArrayList<Entity> block;
    /**
     * preBlock holds accepted structures that have not yet been generated into entities; remove is
     * a scratch list used only to strip nulls out of preBlock.
     */
    public ArrayList<Structure> preBlock, remove;
    /**
     * exits are candidate exit pointers and entry the pointers offered to the next block;
     * exitRemove and exitAdd are scratch lists emptied after each use, and exitRemove is shared by
     * checkExits and checkEntryPoints.
     */
    public ArrayList<DirectionPointer> exits, exitRemove, exitAdd, entry;
    private ArrayList<Entity> toRemove;
    public float x, y;
    public boolean left, up, initialLeft, initialUp, rooted;
    /**
     * Extremes of the union of the preBlock bounds, filled by getXmin, getXmax, getYmin and
     * getYmax just before bounds is built.
     */
    private float xmin, xmax, ymin, ymax;
    public String type;
    public Rectangle bounds;
    public float width, height, xoffset = 0f, yoffset = 0f;
    public LevelGenerator LG;
    private GenPiece gMinX, gMaxX, gMinY, gMaxY;
    /**
     * Overwritten in initiate: 0 or 1 for "platform" blocks and 5 for every other type.
     */
    public int maxBlock = 8;
    private boolean hasTurned, hasFlipped;
    public boolean finished = false;
    public boolean Vturn = false, Hturn = false, blockEmpty = true;
    /**
     * Last count passed in by the caller; once it reaches maxBlock the block is finished and
     * rejects further structures.
     */
    private int blockCount = 0;
    public DirectionPointer exit, enter, enterInitial, chosenExit, enterNext, exitInitial;
    public boolean invalid = false;
    public Vector2 centerPoint;
    public Node node;
    public int pointType = 0;

    // id numbers
    private static int idInc = 0;
    public int blockId;
    public Integer attachedTo;


    /**
     * Starts the generation cursor at p's position and direction. enter, enterInitial and later
     * exitInitial are the same object as p, so writes to any of them change the caller's pointer.
     */
    public GenerationBlock(LevelGenerator lg, DirectionPointer p, String type){
        LG = lg;
        x = p.x; y = p.y;
        up = p.up; left = p.left;
        this.type = type;
        enter = p; enter.used = true;
        enterInitial = p; enterInitial.used = true;
        initiate();
    }

    /**
     * The counter is static, so resetting it makes the next constructed block take id 0.
     */
    public static void resetId() {
        idInc = 0;
    }

    /**
     * Lowers the counter by one so the next constructed block receives the id that was handed out
     * most recently.
     */
    public static void decrementId() {
        idInc--;
    }

    public static int getIdCount() {
        return idInc;
    }

    /**
     * Takes the next id, records the starting direction and resets every per-block list. Because
     * exitInitial is enter, setting exit and inverting left acts on the pointer passed to the
     * constructor. up and left were copied before that inversion, so initialLeft keeps p's
     * original left.
     */
    public void initiate(){
        blockId = idInc;
        idInc++;
        initialUp = up; initialLeft = left;
        exitInitial = enter;
        exitInitial.exit = true;
        exitInitial.left = !enter.left;
        enter.used = true;
        bounds = null;
        finished = false;
        toRemove = new ArrayList<>();
        block = new ArrayList<>();
        preBlock = new ArrayList<>();
        remove = new ArrayList<>();
        exits = new ArrayList<>();
        entry = new ArrayList<>();
        exitRemove = new ArrayList<>();
        exitAdd = new ArrayList<>();
        // The starting exit is kept by checkExits only if its linked id matches an entity
        // generated into block.
        exits.add(exitInitial);
        if(type.equalsIgnoreCase("platform")){
            maxBlock = MathUtils.random(0,1);
        } else {
            maxBlock = 5;
        }
    }

    /**
     * Accepts gen only while the block is unfinished, gen overlaps no structure already in
     * preBlock, and it overlaps no block bound. previous names a block whose bounds are rebuilt
     * before the test. On success the cursor moves to gen's position, and a change of left or up
     * is recorded as a turn or flip. Example: with maxBlock 5, a call passing blockCount 5 is
     * accepted and sets finished, so every later call returns false.
     */
    public boolean addStructure(Structure gen, Boolean up, Boolean left, int blockCount, int previous){
        if(!finished) {
            if(checkStructure(gen.getBounds()) && checkBlocks(gen, previous)) {
                preBlock.add(gen);
                this.blockCount = blockCount;
                if(this.blockCount >= maxBlock)
                    finished = true;
                if (this.left != left)
                    hasTurned = true;
                if (this.up != up)
                    hasFlipped = true;
                this.up = up;
                this.left = left;
                x = gen.getX();
                y = gen.getY();
                blockEmpty = false;
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Runs the same checks as addStructure but returns every overlapping rectangle, from this
     * block's structures and from other blocks, instead of stopping at the first. An empty list
     * means gen was added. A finished block also returns an empty list, but adds nothing.
     */
    public ArrayList<Rectangle> addWizArena(Structure gen, Boolean up, Boolean left, int blockCount){
        ArrayList<Rectangle> overlaps = new ArrayList<>();
        if(!finished) {
            overlaps = checkStructure(gen.getBounds(), overlaps);
            overlaps = checkBlocks(gen, overlaps);
            if (overlaps.isEmpty()) {
                preBlock.add(gen);
                this.blockCount = blockCount;
                if (this.blockCount >= maxBlock)
                    finished = true;
                if (this.left != left)
                    hasTurned = true;
                if (this.up != up)
                    hasFlipped = true;
                this.up = up;
                this.left = left;
                x = gen.getX();
                y = gen.getY();
                blockEmpty = false;
            }
        }
        return overlaps;
    }

    /**
     * Fails on the first structure in this block whose bounds overlap the candidate rectangle.
     */
    private boolean checkStructure(Rectangle structure){
        for (Structure e: preBlock) {
            if(structure.overlaps(e.getBounds())){
                System.out.println("overlap");
                return false;
            }
        }
        return true;
    }

    private ArrayList<Rectangle> checkStructure(Rectangle structure, ArrayList<Rectangle> overlaps){
        for (Structure e: preBlock) {
            if(structure.overlaps(e.getBounds())){
                overlaps.add(e.getBounds());
            }
        }
        return overlaps;
    }

    /**
     * Where the candidate's or a block's bounds are null, the block's bounds are rebuilt first.
     * That rebuild can mark a block with no structures invalid. The overlap test is then made only
     * when both rectangles exist.
     */
    private ArrayList<Rectangle> checkBlocks(Structure g, ArrayList<Rectangle> overlaps){
        if(!LG.blocks.isEmpty()) {
            for (GenerationBlock b: LG.blocks) {
                if ((g.getBounds() == null) || (b.bounds == null)) {
                    b.setBlockBound();
                    if(g.getBounds() != null) {
                        if ((b.bounds != null) && g.getBounds().overlaps(b.bounds)) {
                            overlaps.add(b.bounds);
                        }
                    }
                } else {
                    if(g.getBounds().overlaps(b.bounds)) {
                        overlaps.add(b.bounds);
                    }
                }
            }
            return overlaps;
        }
        return overlaps;
    }

    /**
     * Unlike addStructure, this skips the test against this block's own structures and never sets
     * finished. On a finished block it instead adds an exit at the end of the last structure.
     * Passing -1 as previous matches no id, because ids start at 0, so no block is forced to
     * rebuild its bounds.
     */
    public void addgen(Structure g, int blockCount){
        if(!finished) {
            if(checkBlocks(g, -1)) {
                preBlock.add(g);
                this.blockCount = blockCount;
                blockEmpty = false;
            }
        } else {
            generateExit();
        }
    }

    /**
     * A block whose id equals previous is rebuilt from its current preBlock before the test, so
     * structures added to it since its bounds were last set are included.
     */
    private boolean checkBlocks(Structure g, int previous){
        if(!LG.blocks.isEmpty()) {
            for (GenerationBlock b: LG.blocks) {
                if ((g.getBounds() == null) || (b.bounds == null) || (b.blockId == previous)) {
                    b.setBlockBound();
                    if((g.getBounds() != null) && (b.bounds != null)) {
                        if (g.getBounds().overlaps(b.bounds)) {
                            System.out.println("overlap blocks2");
                            return false;
                        }
                    }
                } else {
                    if(g.getBounds().overlaps(b.bounds)) {
                        System.out.println("overlap blocks");
                        return false;
                    }
                }
            }
            return true;
        }
        return true;
    }

    /**
     * The order matters: entities must exist before generateExits scans them, bounds must exist
     * before exits are measured against them, and checkExits must assign sides before
     * generateEntryPoints reads them. A block with no structures is only marked invalid.
     */
    public void finaliseBlock(){
        if(preBlock.size() != 0) {
            generateBlock();
            setBlockBound();
            generateExits();
            checkExits();
            generateEntryPoints();
            checkEntryPoints();
        } else {
            invalid = true;
        }
    }

    /**
     * Drops null structures, then takes the union of the remaining structure bounds. Example:
     * rectangles (0,0,10,5) and (8,3,6,10) give xmin 0, xmax 14, ymin 0 and ymax 13, so the bounds
     * are 14×13 with center (7,6.5). The center is also the position of a fresh Node tagged with
     * this block's id.
     */
    public void setBlockBound() {
        bounds = null;
        if(!preBlock.isEmpty()) {
            // remove null structures
            remove.clear();
            for (Structure e : preBlock) {
                if (e == null) {
                    remove.add(e);
                }
            }
            preBlock.removeAll(remove);
            remove.clear();

            // set bounds
            getXmin();
            getXmax();
            getYmin();
            getYmax();
            width = Math.abs(xmax - xmin);
            height = Math.abs(ymax - ymin);
            bounds = new Rectangle(xmin, ymin, width, height);
            centerPoint = new Vector2(xmin + width / 2f, ymin + height / 2f);
            node = new Node(centerPoint.x, centerPoint.y);
            node.blockId = blockId;
        } else {
            invalid = true;
        }
    }

    public Rectangle getBounds() {
        if (bounds != null) {
            return bounds;
        }
        return null;
    }

    public void generateExit(float x, float y, Boolean left, Boolean up) {
        DirectionPointer v = new DirectionPointer(x, y, left, up, true);
        exits.add(v);
        v = null;
    }

    /**
     * The linked id ties the exit to an entity; checkExits discards exits whose linked id matches
     * no entity in block.
     */
    public void generateExit(float x, float y, Boolean left, Boolean up, int linkedId) {
        DirectionPointer v = new DirectionPointer(x, y, left, up, true);
        v.setLinkedId(linkedId);
        exits.add(v);
        v = null;
    }

    public float getArea(){
        if(bounds != null)
            return bounds.width * bounds.height;
        else
            return 0f;
    }

    /**
     * Places an exit at the end coordinates of the most recently accepted structure, facing the
     * cursor's current direction.
     */
    public void generateExit() {
        if(!preBlock.isEmpty()) {
            DirectionPointer v = new DirectionPointer(preBlock.get(preBlock.size() - 1).xEnd, preBlock.get(preBlock.size() - 1).yEnd, left, up, true);
            exits.add(v);
            v = null;
        }
    }

    /**
     * Only Platforms that are not ActorPlatforms produce exits. Each exit sits a quarter of the
     * platform's width in from its x and two platform heights above its y. A platform whose x lies
     * within 9 units of either vertical edge of the bounds gets one exit in the cursor direction.
     * Example: bounds at x 0 with width 100 and a platform at x 95 give |95 − 100| = 5, so it
     * qualifies.
     */
    public void generateExits(){
        boolean valid=true, validL=true, validR=true;

        for (Entity e: block) {
            if(!(e instanceof ActorPlatform)) {
                if (e instanceof Platform) {
                    // exit points
                    if (Math.abs(e.bound.getX() - (bounds.x + bounds.width)) <= 9f) {
                        generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, left, up, e.getEntityId());
                    } else if (Math.abs(e.bound.getX() - bounds.x) <= 9f) {
                        generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, left, up, e.getEntityId());
                    }

                    // add exit points
                    if (Math.abs(e.bound.getY() - (bounds.y + bounds.height)) <= 6f) {
                        generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, left, true, e.getEntityId());
                        generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, left, false, e.getEntityId());
                    } else if (Math.abs(e.bound.getY() - bounds.y) < 4) {
                        validL = true;
                        validR = true;
                        for (Entity ee : block) {
                            if(e != ee){
                                if((Math.abs(e.bound.y - ee.bound.y) < 4) && !(Math.abs(e.bound.x - ee.bound.x) > e.bound.width)){
                                    if(e.bound.x > ee.bound.x){
                                        validL = false;
                                    } else if(e.bound.x < ee.bound.x){
                                        validR = false;
                                    }
                                }
                            }
                        }
                        if(validR) {
                            generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, false, false, e.getEntityId());
                            generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, false, true, e.getEntityId());
                        }
                        if(validL) {
                            generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, true, false, e.getEntityId());
                            generateExit(e.bound.getX() + e.bound.width / 4f, e.bound.getY() + e.bound.height * 2f, true, true, e.getEntityId());
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds one entry pointer at the current cursor position and direction.
     */
    public void generateEntry(){
        DirectionPointer v = new DirectionPointer(x, y, left, up, false);
        entry.add(v);
        v = null;
    }

    /**
     * Each pointer flagged as an exit whose side is not 4 spawns entry pointers offset by its
     * side. Top gives two entries, 8.4 units either side and 8.8 units up. Right and left each
     * give three entries, stacked 6.6 units apart vertically and placed 16.4 units out with
     * probability 0.4, or 8.4 units out otherwise; the middle entry faces up or down at random.
     * Bottom gives two entries 8.4 units either side and 6.6 units down. Every entry carries this
     * blockId and a reference to its exit.
     */
    public void generateEntryPoints(){
        exitAdd.clear();
        for (DirectionPointer p: exits) {
            if(p.exit) {
                if(p.side != 4) {
                    DirectionPointer ent, ent1;
                    switch (p.side) {
                        // top
                        case 0:
                            ent = new DirectionPointer(p.x - 8.4f, p.y + 8.8f, true, true, false, p);
                            ent.blockId = blockId;
                            exitAdd.add(ent);
                            ent = null;
                            ent = new DirectionPointer(p.x + 8.4f, p.y + 8.8f, false, true, false, p);
                            ent.blockId = blockId;
                            exitAdd.add(ent);
                            ent = null;
                            break;

                        // right
                        case 1:
                            if (Math.random() < 0.4f) {
                                ent = new DirectionPointer(p.x + 16.4f, p.y + 6.6000004f, false, true, false, p);
                                ent.blockId = blockId;
                                exitAdd.add(ent);
                                ent = null;
                                ent = new DirectionPointer(p.x + 16.4f, p.y, false, (Math.random() < 0.5f), false, p);
                                ent.blockId = blockId;
                                exitAdd.add(ent);
                                ent = null;
                                ent = new DirectionPointer(p.x + 16.4f, p.y - 6.6000004f, false, false, false, p);
                                ent.blockId = blockId;
                                exitAdd.add(ent);
                                ent = null;
                            } else {
                                ent1 = new DirectionPointer(p.x + 8.4f, p.y + 6.6000004f, false, true, false, p);
                                ent1.blockId = blockId;
                                exitAdd.add(ent1);
                                ent1 = null;
                                ent1  = new DirectionPointer(p.x + 8.4f, p.y, false, (Math.random() < 0.5f), false, p);
                                ent1.blockId = blockId;
                                exitAdd.add(ent1);
                                ent1 = null;
                                ent1  = new DirectionPointer(p.x + 8.4f, p.y - 6.6000004f, false, false, false, p);
                                ent1.blockId = blockId;
                                exitAdd.add(ent1);
                                ent1 = null;
                            }
                            break;

                        // bottom
                        case 2:
                            ent1 = new DirectionPointer(p.x - 8.4f, p.y - 6.6000004f, true, false, false, p);
                            ent1.blockId = blockId;
                            exitAdd.add(ent1);
                            ent1 = null;
                            ent1 = new DirectionPointer(p.x + 8.4f, p.y - 6.6000004f, false, false, false, p);
                            ent1.blockId = blockId;
                            exitAdd.add(ent1);
                            ent1 = null;
                            break;

                        // left
                        case 3:
                            if (Math.random() < 0.4f) {
                                ent1 = new DirectionPointer(p.x - 16.4f, p.y + 6.6000004f, true, true, false, p);
                                ent1.blockId = blockId;
                                exitAdd.add(ent1);
                                ent1 = null;
                                ent1 = new DirectionPointer(p.x - 16.4f, p.y, true, (Math.random() < 0.5f), false, p);
                                ent1.blockId = blockId;
                                exitAdd.add(ent1);
                                ent1 = null;
                                ent1 = new DirectionPointer(p.x - 16.4f, p.y - 6.6000004f, true, false, false, p);
                                ent1.blockId = blockId;
                                exitAdd.add(ent1);
                                ent1 = null;
                            } else {
                                DirectionPointer ent2 = new DirectionPointer(p.x - 8.4f, p.y + 6.6000004f, true, true, false, p);
                                ent2.blockId = blockId;
                                exitAdd.add(ent2);
                                ent2 = null;
                                ent2 = new DirectionPointer(p.x - 8.4f, p.y, true, (Math.random() < 0.5f), false, p);
                                ent2.blockId = blockId;
                                exitAdd.add(ent2);
                                ent2 = null;
                                ent2 = new DirectionPointer(p.x - 8.4f, p.y - 6.6000004f, true, false, false, p);
                                ent2.blockId = blockId;
                                exitAdd.add(ent2);
                                ent2 = null;
                            }
                            break;

                    }
                }
            }
        }
        // New entries are staged in exitAdd during the loop and only appended to entry after it.
        entry.addAll(exitAdd);
        exitAdd.clear();
    }

    /**
     * The index is taken from a random draw after the shuffle. entry must not be empty: with size
     * 0 the index is 0 and get throws.
     */
    public DirectionPointer getNextGenPoint(){
        Collections.shuffle(entry);
        return entry.get((int) (Math.random() * entry.size()));
    }

    public ArrayList<Entity> getBlock() {
        return block;
    }

    /**
     * Concatenates each structure's generated entities in preBlock order and tags every entity
     * with this block's id, which generateExits and checkExits then rely on.
     */
    public void generateBlock(){
        for (Structure s: preBlock) {
            block.addAll(s.generate());
        }
        for (Entity e: block) {
            e.blockId = blockId;
        }
    }

    /**
     * Seeds from the first structure, so preBlock must be non-empty and every structure in it must
     * have non-null bounds.
     */
    private void getXmin(){
        xmin = preBlock.get(0).getBounds().x;
        for (Structure e: preBlock) {
            xmin = Math.min(xmin, e.getBounds().getX());
        }
    }

    private void getXmax(){
        xmax = preBlock.get(0).getBounds().x + preBlock.get(0).getBounds().width;
        for (Structure e: preBlock) {
            xmax = Math.max(xmax, e.getBounds().getX() + e.getBounds().width);
        }
    }

    private void getYmin(){
        ymin = preBlock.get(0).getBounds().y;
        for (Structure e: preBlock) {
            ymin = Math.min(ymin, e.getBounds().getY());
        }
    }

    private void getYmax(){
        ymax = preBlock.get(0).getBounds().y + preBlock.get(0).getBounds().height;
        for (Structure e: preBlock) {
            ymax = Math.max(ymax, e.getBounds().getY() + e.getBounds().height);
        }
    }

    /**
     * Runs in three passes. First, exits linked to no entity in block are marked. Second, for each
     * exit not already marked, every other exit within 3 units on both axes is marked. Example:
     * for A(10,10) listed before B(12,11), A marks B, and B, already marked, marks nothing, so A
     * survives. Third, each surviving exit gets the side of its nearest edge.
     */
    public void checkExits(){
        boolean entityExists;
        for (DirectionPointer p: exits) {
            entityExists = false;
            for (Entity e: block) {
                if(p.getLinkedId() == e.getEntityId())
                entityExists = true;
            }
            if(!entityExists) {
                exitRemove.add(p);
            }
        }
        for (DirectionPointer p: exits) {
            for (DirectionPointer q: exits) {
                if((q != p) && !exitRemove.contains(p) && (Math.abs(p.x - q.x) <= 3) && (Math.abs(p.y - q.y) <= 3)){
                    exitRemove.add(q);
                }
            }
        }
        exits.removeAll(exitRemove);
        exitRemove.clear();

        for (DirectionPointer p: exits) {
            // The left distance is measured to bounds.x − 1 and the right distance to bounds.x +
            // width − 1.
            float left = Math.abs(p.x - bounds.x + 1f);
            float right = Math.abs(p.x - (bounds.x - 1f + bounds.width));
            float bottom = Math.abs(p.y - bounds.y);
            float top = Math.abs(p.y - (bounds.y + bounds.height));

            float closest = Math.min(Math.min(left,right), Math.min(top, bottom));
            // Ties go to left, then right, top and bottom. Example: bounds (0,0,100,50) and an
            // exit at (50,48) give distances left 51, right 51, bottom 48 and top 2, so side
            // becomes 0 (top).
            if(closest == left){
                p.side = 3;
            } else if(closest == right){
                p.side = 1;
            } else if(closest == top){
                p.side = 0;
            } else if(closest == bottom){
                p.side = 2;
            }
        }
        exits.removeAll(exitRemove);
        exitRemove.clear();
    }

    /**
     * Marks every entry point that lies inside the bounds of any block in LG.blocks, then removes
     * them all at once so the list is not changed while it is being iterated.
     */
    private void checkEntryPoints(){
        for (GenerationBlock b: LG.blocks) {
            for (DirectionPointer p: entry) {
                if(b.getBounds().contains(p.x,p.y)) {
                    exitRemove.add(p);
                }
            }
        }
        entry.removeAll(exitRemove);
        exitRemove.clear();
    }
}
