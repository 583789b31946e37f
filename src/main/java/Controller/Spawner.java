/*
 * Spawner fills a level with creatures for its biome. The caller passes in the level's entity
 * list, and flagSpawnLocations marks a spread-out subset of spawnable platforms by setting their
 * animate flag. spawnMobs then picks the biome's creature table. Each biome method places a Wizard
 * on every wizard platform and asks WeightedRandom for a creature group on each flagged platform.
 * WeightedRandom draws a creature kind by weight for the current biome and builds fresh instances
 * just above the platform. The spawned list is shared by all these calls and is never cleared.
 */
package Controller;

import Level.Biome;

import Model.Actor;
import Model.ActorPlatform;
import Model.Entity;
import Model.Folks.AngleStalker;
import Model.Folks.AntHill;
import Model.Folks.BeetleDeer;
import Model.Folks.Beez;
import Model.Folks.Bogdear;
import Model.Folks.BushHome;
import Model.Folks.DrillCrab;
import Model.Folks.Dugmantle;
import Model.Folks.Ember;
import Model.Folks.Gargoyle;
import Model.Folks.Ghostie;
import Model.Folks.Hive;
import Model.Folks.MiniSlime;
import Model.Folks.Mull;
import Model.Folks.Pitchfork;
import Model.Folks.Ponguon;
import Model.Folks.RockSnake;
import Model.Folks.Skeleton;
import Model.Folks.Slime;
import Model.Folks.Spudder;
import Model.Folks.SwordHead;
import Model.Folks.VoidPig;
import Model.Folks.WebHunter;
import Model.Folks.Wizard.Wizard;
import Model.Folks.Yeti;
import Model.Particles.LampPost;
import Model.Platform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import net.telrerex.amygdala.Amygdala;

/**
 * The order of calls matters: updateLevel, or an earlier spawnMobs, sets level; flagSpawnLocations
 * then sets animate flags on that level; spawnMobs reads those flags.
 */
public class Spawner {
    
    private Amygdala game;
    /**
     * level is the current level's entity list, held by reference. spawned collects every creature
     * and Wizard created and is only ever appended to, so each spawn call returns everything
     * produced since construction. spawnList holds placeholder creatures at (0,0) that serve only
     * as weight and type samples for WeightedRandom.
     */
    private ArrayList<Entity> level, spawned, spawnList;
    /**
     * Platform s_id values; a creature spawned on a platform whose s_id is listed gets m_path set
     * to true.
     */
    private ArrayList<Integer> path;
    /**
     * Set only by spawnMobs and passed to getWeight, so calling a biome method directly uses the
     * biome from the last spawnMobs call, or null before any.
     */
    private String biome;
    
    /**
     * All three lists start empty, not null, so the spawn methods can run before any level is
     * supplied.
     */
    public Spawner(Amygdala game, ArrayList<Integer> path) {
        this.game = game;
        this.path = path;
        level = new ArrayList<Entity>();
        spawned = new ArrayList<Entity>();
        spawnList = new ArrayList<Entity>();
    }
    
    /**
     * Stores the caller's list itself, not a copy, so later changes the caller makes to it are
     * seen here.
     */
    public void updateLevel(ArrayList<Entity> entities) {
        level = entities;
    }
    
    /**
     * Flags spawn points by setting animate on some eligible platforms, spaced out along the order
     * of level.
     */
    public void flagSpawnLocations() {
        // Spacing counter: it grows by 0.05 per eligible platform and is reset to zero after
        // reaching 0.3.
        float counter = 0f;
        if (level != null) {
            for (Entity e : level) {
                // ActorPlatform instances are excluded even though they are Platforms.
                if (e instanceof Platform && !(e instanceof ActorPlatform)) {
                    // Wizard platforms are skipped here because every biome method gives them a
                    // Wizard regardless of flags.
                    if (!((Platform) e).isWizard() && ((Platform) e).canSpawn()) {
                        counter += 0.05f;
                        // After each reset, only the first eligible platform gives 0.05 < 0.1. The
                        // next ones give about 0.1, 0.15 and so on up to about 0.3, where the
                        // counter resets. So roughly one platform in six is flagged, and the exact
                        // cadence depends on float rounding of the sum.
                        if (counter < 0.1f) {
                            ((Platform) e).setAnimate(true);
                        } else if (counter >= 0.3f) {
                            // The platform that triggers the reset is not itself flagged; the one
                            // after it is.
                            counter = 0f;
                        }
                    }
                }
            }
        } else {
            // With no level set, nothing is flagged and the method only logs.
            System.out.println("level is null, something went wrong");
        }
    }
    
    /**
     * Records the biome for weight lookups, takes the new level, and runs one biome's spawn
     * routine. The result is copied into a new list, but it still holds everything in spawned,
     * including creatures from earlier calls.
     */
    public ArrayList<Entity> spawnMobs(ArrayList<Entity> level, String biome) {
        ArrayList<Entity> temp = new ArrayList<Entity>();
        this.biome = biome;
        updateLevel(level);
        // The branch is chosen by Biome.check and not by the biome argument. That argument only
        // feeds the getWeight calls.
        if (Biome.check("cave")) {
            temp.addAll(spawnCave());
        } else if (Biome.check("desert")) {
            temp.addAll(spawnFireSwamp());
        } else if (Biome.check("grass")) {
            temp.addAll(spawnGrass());
        } else if (Biome.check("rural")) {
            temp.addAll(spawnRural());
        } else if (Biome.check("forest")) {
            temp.addAll(spawnForest());
        } else if (Biome.check("fallout")) {
            temp.addAll(spawnFallout());
        } else {
            // Any biome not matched above gets only Wizards.
            temp.addAll(spawnDefault());
        }
        return temp;
    }
    
    /**
     * Adds a Wizard above each wizard platform and no other creatures.
     */
    private ArrayList<Entity> spawnDefault() {
        if (level!= null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        // The Wizard goes 2 units right of the platform's x and three platform
                        // heights plus 1 above its y. For example, a platform at (10, 20) with
                        // height 2 gives (12, 27).
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: default");
        }
        return spawned;
    }
    
    /**
     * Fallout table: seven candidate kinds, with Ember spawning as a pair.
     */
    public ArrayList<Entity> spawnFallout() {
        // The templates are rebuilt on every call so only this biome's kinds take part in the
        // draw.
        spawnList.clear();
        spawnList.add(new RockSnake(game,0,0));
        spawnList.add(new SwordHead(game,0,0));
        spawnList.add(new Gargoyle(game,0,0));
        spawnList.add(new Skeleton(game,0,0));
        spawnList.add(new BeetleDeer(game,0,0));
        spawnList.add(new Bogdear(game, 0, 0));
        spawnList.add(new Ember(game,0,0));
        // The shuffle changes only the order in which weight ranges are laid out. Each kind's
        // chance stays its weight divided by the sum.
        Collections.shuffle(spawnList);
        if (level!= null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    } else {
                        // Fallout and cave require both canSpawn and a set animate flag. The other
                        // biomes check only the animate flag.
                        if (((Platform) e).canSpawn() && ((Platform) e).getAnimate()) {
                            ArrayList<Entity> temp = new ArrayList<Entity>();
                            // Retries until WeightedRandom returns at least one creature. Each
                            // result is built at the platform's own x and y, plus a per-kind
                            // offset.
                            while(temp.isEmpty()) {
                                temp.addAll(WeightedRandom(spawnList, e.bound.x, e.bound.y, e));
                            }
                            spawned.addAll(temp);
                        }
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: fallout");
        }
        return spawned;
    }
    
    /**
     * Cave table: eight candidates, including LampPost and the three-strong Dugmantle group.
     * Otherwise it works the same way as spawnFallout.
     */
    public ArrayList<Entity> spawnCave() {
        spawnList.clear();
        spawnList.add(new AngleStalker(game,0,0));
        spawnList.add(new RockSnake(game,0,0));
        spawnList.add(new Slime(game,0,0));
        spawnList.add(new Dugmantle(game,0,0));
        spawnList.add(new Spudder(game,0,0));
        spawnList.add(new LampPost(game, 0,0));
        spawnList.add(new Skeleton(game,0,0));
        spawnList.add(new BeetleDeer(game,0,0));
        Collections.shuffle(spawnList);
        if (level != null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    } else {
                        // A flagged platform whose canSpawn is false gets nothing in this biome.
                        if (((Platform) e).canSpawn() && ((Platform) e).getAnimate()) {
                            ArrayList<Entity> temp = new ArrayList<Entity>();
                            while(temp.isEmpty()) {
                                temp.addAll(WeightedRandom(spawnList, e.bound.x, e.bound.y, e));
                            }
                            spawned.addAll(temp);
                        }
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: cave");
        }
        return spawned;
    }
    
    /**
     * Grass table: seven candidates. Any platform with animate set gets a creature, with no
     * canSpawn check.
     */
    public ArrayList<Entity> spawnGrass() {
        spawnList.clear();
        spawnList.add(new Spudder(game,0,0));
        spawnList.add(new Ponguon(game,0,0));
        spawnList.add(new Dugmantle(game,0,0));
        spawnList.add(new Mull(game,0,0));
        spawnList.add(new Skeleton(game,0,0));
        spawnList.add(new BeetleDeer(game,0,0));
        spawnList.add(new Yeti(game,0,0));
        Collections.shuffle(spawnList);
        if (level != null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    } else {
                        if (((Platform) e).getAnimate()) {
                            ArrayList<Entity> temp = new ArrayList<Entity>();
                            while(temp.isEmpty()) {
                                temp.addAll(WeightedRandom(spawnList, e.bound.x, e.bound.y, e));
                            }
                            spawned.addAll(temp);  
                        } 
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: grass");
        }
        return spawned;
    }
    
    /**
     * Forest table: seven candidates, among them the four-strong Beez swarm. Animate is the only
     * gate.
     */
    public ArrayList<Entity> spawnForest() {
        spawnList.clear();
        spawnList.add(new Hive(game,0,0));
        spawnList.add(new Yeti(game, 0, 0));
        spawnList.add(new Beez(game,0,0,0));
        spawnList.add(new BushHome(game,0,0));
        spawnList.add(new WebHunter(game,0,0));
        spawnList.add(new Skeleton(game,0,0));
        spawnList.add(new BeetleDeer(game,0,0));
        Collections.shuffle(spawnList);
        if (level != null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    } else {
                        if (((Platform) e).getAnimate()) {
                            ArrayList<Entity> temp = new ArrayList<Entity>();
                            while(temp.isEmpty()) {
                                temp.addAll(WeightedRandom(spawnList, e.bound.x, e.bound.y, e));
                            }
                            spawned.addAll(temp);  
                        } 
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: forest");
        }
        return spawned;
    }
    
    /**
     * Rural table: eight candidates. It shares Hive, Beez and Ponguon with other biomes, and
     * animate is the only gate.
     */
    public ArrayList<Entity> spawnRural() {
        spawnList.clear();
        spawnList.add(new Pitchfork(game,0,0));
        spawnList.add(new SwordHead(game,0,0));
        spawnList.add(new Hive(game,0,0));
        spawnList.add(new Beez(game,0,0,0));
        spawnList.add(new VoidPig(game,0,0));
        spawnList.add(new Ponguon(game,0,0));
        spawnList.add(new Skeleton(game,0,0));
        spawnList.add(new BeetleDeer(game,0,0));
        Collections.shuffle(spawnList);
        if (level != null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    } else {
                        if (((Platform) e).getAnimate()) {
                            ArrayList<Entity> temp = new ArrayList<Entity>();
                            while(temp.isEmpty()) {
                                temp.addAll(WeightedRandom(spawnList, e.bound.x, e.bound.y, e));
                            }
                            spawned.addAll(temp);  
                        } 
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: grass");
        }
        return spawned;
    }
    
    /**
     * Fire swamp table, used for the "desert" biome: six candidates. Animate is the only gate.
     */
    public ArrayList<Entity> spawnFireSwamp() {
        spawnList.clear();
        spawnList.add(new Mull(game,0,0));
        spawnList.add(new Slime(game,0,0));
        spawnList.add(new DrillCrab(game,0,0));
        spawnList.add(new AntHill(game,0,0));
        spawnList.add(new Skeleton(game,0,0));
        spawnList.add(new BeetleDeer(game,0,0));
        Collections.shuffle(spawnList);
        if (level != null) {
            for (Entity e : level) {
                if (e instanceof Platform) {
                    if (((Platform) e).isWizard()) {
                        spawned.add(Wizard.returnWizard(game, 9, e.bound.x+2, e.bound.y + e.bound.height * 3+1));
                    } else {
                        if (((Platform) e).getAnimate()) {
                            ArrayList<Entity> temp = new ArrayList<Entity>();
                            while(temp.isEmpty()) {
                                temp.addAll(WeightedRandom(spawnList, e.bound.x, e.bound.y, e));
                            }
                            spawned.addAll(temp);  
                        } 
                    }
                }
            }
        } else {
            System.out.println("shit went wrong: fireswamp");
        }
        return spawned;
    }
    
    /**
     * Roulette-wheel draw: a point is picked in [0, sum of weights) and the first template whose
     * cumulative range covers it wins. For example, with weights 2, 3 and 5, the sum is 10. A draw
     * of 4.2 fails 4.2 < 2, so upTo becomes 2, then passes 4.2 < 5 and picks the second template.
     * The winner is built fresh at (x, y + offset), and the templates themselves are never placed.
     */
    public ArrayList<Entity> WeightedRandom(ArrayList<Entity> ent, float x, float y, Entity en) {
        // This shuffles the caller's list in place, so spawnList's order changes again on every
        // draw.
        Collections.shuffle(ent);
        ArrayList<Entity> spawn = new ArrayList<Entity>();
        float sum = getWeightSums(ent);
        // A new Random is created on each call. The draw is uniform in [0, sum).
        float selected = new Random().nextFloat()*sum;
        float upTo = 0f;
        for (Entity e : ent) {
            if (e instanceof DrillCrab) {
                // Each branch compares against the running total before adding this template's
                // weight, so template i covers [upTo, upTo + weight).
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new DrillCrab(game, x, y + 3f);
                    // The m_path check uses the platform passed as en, not the new creature.
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Slime) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Slime(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof MiniSlime) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new MiniSlime(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Ponguon) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Ponguon(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Pitchfork) {
                if (selected < upTo + e.getWeight(biome)) {
                    // Pitchfork is raised 5 units instead of the usual 3.
                    Pitchfork p = new Pitchfork(game, x, y + 5f);
                    if (path.contains(en.s_id)) {
                        p.m_path = true;
                    }
                    spawn.add(p);
                    return spawn;
                }
            } else if (e instanceof Spudder) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Spudder(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Mull) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Mull(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Skeleton) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Skeleton(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof BeetleDeer) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new BeetleDeer(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof SwordHead) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new SwordHead(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Bogdear) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Bogdear(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Yeti) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Yeti(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof AngleStalker) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new AngleStalker(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof AntHill) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new AntHill(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Hive) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Hive(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof VoidPig) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new VoidPig(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Gargoyle) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Gargoyle(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof RockSnake) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new RockSnake(game, x, y + 3f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Ghostie) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Ghostie(game, x, y + 3f);
                    // Ghosties spawn as a trio: one at the base point and two flanking it 2 units
                    // to each side and 1 unit higher. All three share the platform's m_path
                    // setting.
                    Actor ssp = new Ghostie(game, x + 2f, y + 4f);
                    Actor sssp = new Ghostie(game, x - 2f, y + 4f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                        ssp.m_path = true;
                        sssp.m_path = true;
                    }
                    spawn.add(sp);
                    spawn.add(ssp);
                    spawn.add(sssp);
                    return spawn;
                }
            } else if (e instanceof Ember) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Ember(game, x, y + 3f);
                    // The second Ember is placed 1 unit right of the platform and only 2 units up,
                    // below the first.
                    Actor sp2 = new Ember(game, x + 1, y + 2);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                        sp2.m_path = true;
                    }
                    spawn.add(sp);
                    spawn.add(sp2);
                    return spawn;
                }
            } else if (e instanceof LampPost) {
                if (selected < upTo + e.getWeight(biome)) {
                    // Lamp posts sit 8 units above the platform.
                    LampPost p = new LampPost(game, x, y + 8f);
                    // In Hardcore mode, each lamp post has about a 19% chance of getting type 1.
                    // The m_path handling and adding are the same in both branches.
                    if (Amygdala.Hardcore) {
                        if (Math.random() < 0.19f) {
                            p.type = 1;
                        }
                        if (path.contains(en.s_id)) {
                            p.m_path = true;
                        }
                        spawn.add(p);
                    } else {
                        if (path.contains(en.s_id)) {
                            p.m_path = true;
                        }
                        spawn.add(p);
                    }
                    return spawn;
                }
            } else if (e instanceof BushHome) {
                if (selected < upTo + e.getWeight(biome)) {
                    // BushHome and WebHunter use a 4-unit lift instead of 3.
                    Actor sp = new BushHome(game, x, y + 4f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            } else if (e instanceof Dugmantle) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new Dugmantle(game, x, y + 3f);
                    // Dugmantles come in threes, laid out like the Ghostie trio.
                    Actor ssp = new Dugmantle(game, x + 2f, y + 4f);
                    Actor sssp = new Dugmantle(game, x - 2f, y + 4f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                        ssp.m_path = true;
                        sssp.m_path = true;
                    }
                    spawn.add(sp);
                    spawn.add(ssp);
                    spawn.add(sssp);
                    return spawn;
                }
            } else if (e instanceof Beez) {
                if (selected < upTo + e.getWeight(biome)) {
                    // The Beez swarm is four bees: base, right, left, and a fourth 1 unit right at
                    // base height. All are built with 0 as their fourth argument.
                    Actor sp = new Beez(game, x, y + 3f, 0);
                    Actor ssp = new Beez(game, x + 2f, y + 4f, 0);
                    Actor sssp = new Beez(game, x - 2f, y + 4f, 0);
                    Actor ssssp = new Beez(game, x + 1f, y + 3f, 0);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                        ssp.m_path = true;
                        sssp.m_path = true;
                        ssssp.m_path = true;
                    }
                    spawn.add(sp);
                    spawn.add(ssp);
                    spawn.add(sssp);
                    spawn.add(ssssp);
                    return spawn;
                }
            } else if (e instanceof WebHunter) {
                if (selected < upTo + e.getWeight(biome)) {
                    Actor sp = new WebHunter(game, x, y + 4f);
                    if (path.contains(en.s_id)) {
                        sp.m_path = true;
                    }
                    spawn.add(sp);
                    return spawn;
                }
            }
            // running total of the weights passed so far
            upTo += e.getWeight(biome);
        }
        // This is reached only if no template claimed the draw, for example when float rounding
        // leaves selected at or above the final total. The method then recurses with a new shuffle
        // and draw.
        ArrayList<Entity> ee = WeightedRandom(ent, x, y, en);
        // The recursive result is passed on only if it is non-null and has no null entries.
        // Otherwise the method logs and returns null.
        boolean noNull = true;
        if (ee != null) {
            for (Entity e : ee) {
                if (e == null) {
                    noNull = false;
                }
            }
            if (noNull) {
                return ee;
            }
        }
        System.out.println("shit went wrong: weighted random");
        return null;
    }
    
    /**
     * Adds up getWeight for the current biome across all templates. This total bounds the draw, so
     * it must use the same biome as the per-template checks.
     */
    private float getWeightSums(ArrayList<Entity> ent) {
        float total = 0f;
        for (Entity e : ent) {
            total+=e.getWeight(biome);
        }
        return total;
    }
}
