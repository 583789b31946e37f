/*
 * Collects per-level gameplay statistics as floats in one string-keyed map and turns them into
 * text lines and a grade label. Event methods add to running totals, while the total methods count
 * matching entities in a level list and overwrite their key. Keys that were never recorded read as
 * zero or "0". timeTaken needs startTime and endTime first and stores elapsed seconds once per
 * reset. Each grading method appends a score to a shared list that gradeOverall averages, and
 * resetStats empties the map but not that list.
 */
package Controller;

import Model.Actor;
import Model.Entity;
import Model.Particles.Chest;
import Model.Particles.Coin;

import com.badlogic.gdx.utils.TimeUtils;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrerex.amygdala.Amygdala;

public class StatsTracker {

    /**
     * Key names callers can pass to getStat; each equals the literal string its recording method
     * writes, so renaming only one side breaks lookups.
     */
    public static String GEMS = "gemsCollected";
    public static String GEM_TOTAL = "totalGems";
    public static String KILLED = "actorDefeated";
    public static String ENEMY_TOTAL = "totalActors";
    public static String ENERGY_CON = "energyUsed";

    //tracks stats picked up during level gameplay
    private HashMap<String, Float> stats = new HashMap<String, Float>();
    /**
     * Scores appended by each grade method in call order; gradeOverall averages whatever is here,
     * so the list must be cleared before a fresh grading pass.
     */
    private ArrayList<Float> grades = new ArrayList<Float>();

    public StatsTracker(Amygdala game){
    }

    /**
     * Adds the given energy amount rather than 1, so gemsCollected is an energy sum that
     * printStats and gradeGems set against the coin count in totalGems.
     */
    public void gemCollected(float energy){
        if(stats.containsKey("gemsCollected")){
            stats.put("gemsCollected",stats.get("gemsCollected")+energy);
        }else{
            stats.put("gemsCollected",energy);
        }
    }

    /**
     * Rounds the energy sum to the nearest whole number, e.g. 12.5 becomes "13".
     */
    public String gemsFormatted(){
        if(stats.containsKey("gemsCollected")){
            return String.valueOf(Math.round(stats.get("gemsCollected")));
        }else{
            return "0";
        }
    }

    public void mindBullet(int i){
        if(stats.containsKey("bulletsFired")){
            stats.put("bulletsFired",stats.get("bulletsFired")+i);
        }else{
            stats.put("bulletsFired",(float)i);
        }
    }

    public String bulletsFormatted(){
        if(stats.containsKey("bulletsFired")){
            return String.valueOf(Math.round(stats.get("bulletsFired")));
        }else{
            return "0";
        }
    }

    public void brickPooped(int i){
        if(stats.containsKey("bricks")){
            stats.put("bricks",stats.get("bricks")+i);
        }else{
            stats.put("bricks",(float)i);
        }
    }

    public String bricksFormatted(){
        if(stats.containsKey("bricks")){
            return String.valueOf(Math.round((stats.get("bricks"))));
        }else{
            return "0";
        }
    }

    /**
     * Counts Coin entities in the level and overwrites totalGems, so calling it twice for the same
     * level does not double the total.
     */
    public void totalNaturalGems(ArrayList<Entity> level){
        float gems = 0;
        for(Entity e : level){
            if(e instanceof Coin) gems++;
        }
        if(stats.containsKey("totalGems")){
            stats.put("totalGems",gems);
        }else{
            stats.put("totalGems",gems);
        }
    }

    /**
     * Shared read path for any key, returning 0 for keys never recorded, such as before a level
     * starts.
     */
    public float getStat(String key){
        if(stats.containsKey(key)){
            return stats.get(key);
        }else{
            return 0f;
        }
    }

    public void energyConsumed(float energy){
        if(stats.containsKey("energyUsed")){
            stats.put("energyUsed",stats.get("energyUsed")+energy);
        }else{
            stats.put("energyUsed",energy);
        }
    }

    public void actorDefeated(){
        if(stats.containsKey("actorDefeated")){
            stats.put("actorDefeated",stats.get("actorDefeated")+1);
        }else{
            stats.put("actorDefeated",1f);
        }
    }

    /**
     * Counts only Actor entities whose m_path flag is set, so other actors stay out of the enemy
     * total used by gradeEnemies and the printed ratio.
     */
    public void totalActors(ArrayList<Entity> level){
        float actors = 0;
        for(Entity e : level){
            if(e instanceof Actor){
                if(((Actor) e).m_path) actors++;
            }
        }
        if(stats.containsKey("totalActors")){
            stats.put("totalActors",actors);
        }else{
            stats.put("totalActors",actors);
        }
    }

    public void damageDealt(float damage){
        if(stats.containsKey("damage")){
            stats.put("damage",stats.get("damage")+damage);
        }else{
            stats.put("damage",damage);
        }
    }

    public void damaged(float damage, float energy){
        if(stats.containsKey("damaged")){
            stats.put("damaged",stats.get("damaged")+damage);
        }else{
            stats.put("damaged",damage);
        }
    }

    public void chestOpened(){
        if(stats.containsKey("chestsOpen")){
            stats.put("chestsOpen",stats.get("chestsOpen")+1);
        }else{
            stats.put("chestsOpen",1f);
        }
    }

    /**
     * Like totalNaturalGems, overwrites totalChests with the count of Chest entities.
     */
    public void totalChests(ArrayList<Entity> level){
        float chests = 0;
        for(Entity e : level){
            if(e instanceof Chest) chests++;
        }
        if(stats.containsKey("totalChests")){
            stats.put("totalChests",chests);
        }else{
            stats.put("totalChests",chests);
        }
    }

    public void meatCollected(){
        if(stats.containsKey("meatCollected")){
            stats.put("meatCollected",stats.get("meatCollected")+1);
        } else{
            stats.put("meatCollected",1f);
        }
    }

    /**
     * Stores TimeUtils.nanoTime() as a float; timeTaken later subtracts it from the endTime value.
     */
    public void startTime(){
        stats.put("startTime", (float) TimeUtils.nanoTime());
    }

    public void endTime(){
        stats.put("endTime", (float) TimeUtils.nanoTime());
    }

    /**
     * The nanosecond difference times 10^-9 gives seconds, e.g. a 90,000,000,000 ns gap stores 90;
     * later calls keep the first result until resetStats.
     */
    public void timeTaken(){
        float end = 0;
        //nanoseconds to seconds, recorded only once
        if(stats.containsKey("startTime")&&stats.containsKey("endTime")){
            if(!stats.containsKey("timeTaken")){
                end = (float) ((stats.get("endTime")-stats.get("startTime")) * Math.pow(10f, -9f));
                stats.put("timeTaken", end);
            }
        }
    }

    /**
     * Splits stored seconds into padded fields; 125.5 gives min 2, sec 5 and hundredths 50,
     * formatted "02 : 05 : 50".
     */
    public String timeFormatted(){
        if(stats.containsKey("timeTaken")){
            float temp = stats.get("timeTaken");
            int min = (int)(temp/60);
            int sec = (int)(temp % 60);
            int milli = (int)((temp % 1) * 100);
            String min_t = ((Integer)min).toString();
            String sec_t = ((Integer)sec).toString();
            String milli_t = ((Integer)milli).toString();
            // Pads single digits with a leading zero; a minute count of 100 or more stays three
            // digits.
            if(min_t.length()<2) min_t="0"+min_t;
            if(sec_t.length()<2) sec_t="0"+sec_t;
            if(milli_t.length()<2) milli_t="0"+milli_t;
            return min_t + " : " + sec_t + " : " + milli_t;
        }
        return "no time recorded";
    }

    /**
     * Clears every stat, timeTaken included, so the next level can record a new time; the grades
     * list is left as it is.
     */
    public void resetStats(){
        stats.clear();
    }

    /**
     * Prints one line per known key in HashMap iteration order, which is unspecified; keys such as
     * bulletsFired, bricks, wizDist, GRADE and the totals get no line of their own.
     */
    public void printStats(){
        for(HashMap.Entry<String, Float> e : stats.entrySet()){
            if(e.getKey().equalsIgnoreCase("startTime")||e.getKey().equalsIgnoreCase("endTime")) continue;
            if(e.getKey().equalsIgnoreCase("actorDefeated")){
                // Expects totalActors to be recorded whenever actorDefeated exists, since its
                // value is unboxed here; the chest line below does the same with totalChests.
                System.out.println("enemies defeated: " + (e.getValue().intValue()) + "/" + stats.get("totalActors").intValue() );
            }else if(e.getKey().equalsIgnoreCase("damaged")) {
                System.out.println("damage received: " + e.getValue());
            }else if(e.getKey().equalsIgnoreCase("damage")){
                System.out.println("damage dealt: " + e.getValue());
            }else if(e.getKey().equalsIgnoreCase("gemsCollected")){
                System.out.println("energy collected (gems): " + e.getValue() + "/" + stats.get("totalGems"));
            }else if(e.getKey().equalsIgnoreCase("energyUsed")){
                System.out.println("energy expended: " + e.getValue());
            }else if(e.getKey().equalsIgnoreCase("timeTaken")){
                // Stored seconds divided by 60 print as minutes, e.g. 150 s shows 2.5.
                System.out.println("time: " + e.getValue()/60f);
            }else if(e.getKey().equalsIgnoreCase("chestsOpen")){
                System.out.println("chests: " + (e.getValue().intValue()) + "/" + stats.get("totalChests").intValue());
            }else if(e.getKey().equalsIgnoreCase("meatCollected")){
                System.out.println("meat collected: " + (e.getValue().intValue()) +"/2");
            }
        }
    }

    /**
     * Builds the same lines as printStats, with the same key filtering, into a list for display;
     * the chest line keeps both values as floats.
     */
    public ArrayList<String> getArray(){
        ArrayList<String> statsArray = new ArrayList<String>();
        for(HashMap.Entry<String, Float> e : stats.entrySet()){
            if(e.getKey().equalsIgnoreCase("startTime")||e.getKey().equalsIgnoreCase("endTime")) continue;
            if(e.getKey().equalsIgnoreCase("actorDefeated")){

                statsArray.add("enemies defeated: " + (e.getValue().intValue()) + "\\" + stats.get("totalActors").intValue() );

            }else if(e.getKey().equalsIgnoreCase("damaged")) {

                statsArray.add("damage received: " + e.getValue());
            }else if(e.getKey().equalsIgnoreCase("damage")){


                statsArray.add("damage dealt: " + e.getValue());
            }else if(e.getKey().equalsIgnoreCase("gemsCollected")){

                statsArray.add("energy collected (gems): " + e.getValue() + "\\" + stats.get("totalGems"));
            }else if(e.getKey().equalsIgnoreCase("energyUsed")){

                statsArray.add("energy expended: " + e.getValue());
            }else if(e.getKey().equalsIgnoreCase("timeTaken")){


                statsArray.add("time: " + e.getValue()/60f);
            }else if(e.getKey().equalsIgnoreCase("chestsOpen")){
                statsArray.add("chests: " + (e.getValue()) + "\\" + stats.get("totalChests"));

            }else if(e.getKey().equalsIgnoreCase("meatCollected")){

                statsArray.add("meat collected: " + (e.getValue().intValue()) +"\\2");
            }
        }
        return statsArray;
    }


    /**
     * Rounds both values before dividing, e.g. 7.6 energy over 10 coins becomes 8/10 and scores
     * 80.
     */
    public float gradeGems(){
        float grade;
        if(stats.containsKey("gemsCollected")&&stats.containsKey("totalGems")){
            grade = Math.round(stats.get("gemsCollected"));
            grade = (grade/Math.round(stats.get("totalGems")))*100;
        }else grade = 0;
        grades.add(grade);
        return grade;
    }

    /**
     * Maps rounded damage received onto fixed bands, e.g. 5.4 rounds to 5 and falls in the up-to-7
     * band for 80; no damage recorded counts as 100.
     */
    public float gradeEnergyLost(){
        float grade;
        if(stats.containsKey("damaged")){
            float damage = Math.round(stats.get("damaged"));
            if(damage<=0) grade = 100f;
            else if(damage<=3) grade = 90f;
            else if(damage<=7) grade = 80f;
            else if(damage<=12) grade = 70f;
            else if(damage<=18) grade = 60f;
            else if(damage<=28) grade = 50f;
            else grade = 30f;
        }else grade = 100f;
        grades.add(grade);
        return grade;
    }

    /**
     * Two meats score 100 and each extra adds 20, so 3 gives 120 while 1 gives 50; this score can
     * pass 100.
     */
    public float gradeMeats(){
        float grade;
        if(stats.containsKey("meatCollected")){
            grade = Math.round(stats.get("meatCollected"));
            if(grade>2) grade = 100 + (20*(grade-2));
            else grade = (grade/2)*100;
        }else grade = 0;
        grades.add(grade);
        return grade;
    }

    public float gradeChests(){
        float grade;
        if(stats.containsKey("chestsOpen")&&stats.containsKey("totalChests")){
            grade = Math.round(stats.get("chestsOpen"));
            grade = (grade/Math.round(stats.get("totalChests")))*100;
        }else grade = 0;
        grades.add(grade);
        return grade;
    }

    /**
     * Bands the minutes taken, with every limit stretched when wizDist is 400 or more, e.g.
     * wizDist 800 doubles them so up to 2 minutes still scores 90; grade() does not call it.
     */
    public float gradeTime(){
        float grade;
        float timeVar;
        if(stats.containsKey("wizDist")&&stats.get("wizDist")>=400){
            timeVar = stats.get("wizDist")/400;
        }else timeVar = 1f;
        if(stats.containsKey("timeTaken")){
            float temp = stats.get("timeTaken");
            float min = temp/60;
            float sec = Math.round((temp/60) % 1*60);
            if(min<=1*timeVar) grade = 90f;
            else if(min<=2*timeVar) grade = 85f;
            else if(min<=3*timeVar) grade = 70f;
            else if(min<=7*timeVar) grade = 60f;
            else if(min<=12*timeVar) grade = 50f;
            else grade = 40f;
            grades.add(grade);
            return grade;
        }
        // Without a recorded time it returns 0 and adds nothing to grades, unlike the other
        // graders.
        return 0;
    }

    public float gradeEnemies(){
        float grade;
        if(stats.containsKey("actorDefeated")&&stats.containsKey("totalActors")){
            grade = Math.round(stats.get("actorDefeated"));
            grade = (grade/Math.round(stats.get("totalActors")))*100;
        }else grade = 0;
        grades.add(grade);
        return grade;
    }

    /**
     * Averages every score in grades and stores it under GRADE; an empty list divides 0 by 0 and
     * yields NaN.
     */
    public float gradeOverall(){
        float totalGrade = 0;
        for(Float f : grades){
            totalGrade += f;
        }
        float grade = totalGrade/grades.size();
        if(stats.containsKey("GRADE")){
            stats.put("GRADE", grade);
        }else{
            stats.put("GRADE", grade);
        }
        return grade;
    }

    /**
     * Overwrites rather than adds, so only the latest distance affects gradeTime's scaling.
     */
    public void wizDist(float dist){
        if(stats.containsKey("wizDist")){
            stats.put("wizDist", dist);
        } else {
            stats.put("wizDist", dist);
        }
    }

    /**
     * Clears grades first, then averages five categories without time; e.g. scores 100, 50, 90, 80
     * and 100 average 84, which converts to "WICKED".
     */
    public String grade(){
        grades.clear();
        gradeEnemies();
        gradeChests();
        gradeEnergyLost();
        gradeGems();
        gradeMeats();
        return convertGrade(gradeOverall());
    }

    /**
     * Checks thresholds from the top down so the first band met wins; scores of 100 or more,
     * reachable through meats, still map to the top label.
     */
    public String convertGrade(float grade){
        if(grade >= 95) return "SUPER AWESOME";
        else if(grade >= 90) return "SUPER";
        else if(grade >= 85) return "AWESOME";
        else if(grade >= 80) return "WICKED";
        else if(grade >= 75) return "TOP JOB";
        else if(grade >= 70) return "WELL DONE";
        else if(grade >= 65) return "GOOD WORK";
        else if(grade >= 50) return "PASS";
        else return "FAIL";
    }


}
