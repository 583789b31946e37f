package Level;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;

/**
 * The node's position is its own Vector2 x and y. Links hold the s_id of other nodes, not their
 * nodeId.
 */
public class Node extends Vector2 {
														
		private static final long serialVersionUID = -832000027467257422L;
		private int type = 0; //0 standard link node
		private ArrayList<Integer> connections;
		private int nodeId; // individual
		/**
		 * Shared by all nodes and never reset here, so every nodeId is unique within a run.
		 */
		private static int idInc = 0;
		public int s_id = -1; // used to connect to structure id's standard -1 if unused
		public int blockId;
	public Node(float x, float y){
		super();
		this.x = x;
		this.y = y;
		connections = new ArrayList<Integer>();
		nodeId = idInc;
		idInc++;
	}
	public Node(int id){
		super();
		this.s_id = id;
		connections = new ArrayList<Integer>();
		nodeId = idInc;
		idInc++;
	}
	public Integer getId(){
		return nodeId;
	}
	public void setType(int t){
		type = t;
	}
	public int getType(){
		return type;
	}
	public ArrayList<Integer> getLinks(){
		return connections;
	}
	/**
	 * Stores the other node's s_id. Nodes built from coordinates keep s_id -1, so links to any of
	 * them count as one entry.
	 */
	public void link(Node n){
		if(n != null){
			if(!connections.contains(n.s_id)){connections.add(n.s_id);}
		}else{
			System.out.println("null node");
		}
	}
	/**
	 * Links both ways. It is silently skipped if either node is null.
	 */
	public static void link(Node n, Node nn){
		if(n != null && nn != null){
			n.link(nn);
			nn.link(n);
		}
	}
	public boolean isLinked(Node n){
		if(!connections.isEmpty()){
			if(connections.contains(n.s_id)){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}
	/**
	 * A node that appears twice in the list is counted twice.
	 */
	public int hasLinks(ArrayList<Node> nodes){
		int links = 0;
		for(Node n:nodes){
				for(Integer id:connections){
					if(n.s_id == id){links++;}
				}
		}
		return links;
	}
	/**
	 * return specific node that is the shortest distance from current node
	 * @param nodes candidate nodes
	 * @return the closest node, or null if there is none
	 */
	public Node getShortestLink(ArrayList<Node> nodes){
		// -1 marks "nothing found yet"; distances are never negative. The node itself is skipped
		// by nodeId.
		float min = -1;
		Node shortest = null;
		if(!nodes.isEmpty()){
			for(Node n:nodes){
				if(n.getId().intValue() != this.getId().intValue()){
					if(this.dst(n) < min || min ==-1){
					min = this.dst(n);
					shortest = n;
					}
				}
			}
		}
		return shortest;
	}
	/**
	 * return specific node that is the furthest distance from current node
	 * @param nodes candidate nodes
	 * @return the furthest node, or null if there is none
	 */
	public Node getFurthestLink(ArrayList<Node> nodes){
		float max = -1;
		Node furthest = null;
		if(!nodes.isEmpty()){
			for(Node n:nodes){
				if(n.getId().intValue() != this.getId().intValue()){
					if(this.dst(n) > max || max ==-1){
						max = this.dst(n);
						furthest = n;
					}
				}
			}
		}
		return furthest;
	}
	/**
	 * The loop body runs once. It only checks whether this node, or any node in the list, links
	 * straight to the goal, and it does not follow chains. It returns false whenever this node has
	 * no links.
	 */
	public boolean pathExists(Node goal, ArrayList<Node> nodes){
		if(!connections.isEmpty() && !nodes.isEmpty()){
			
			boolean finished = false;
			while(!finished){
				if(this.getLinks().contains(goal.s_id)){ // check for direct path
					return true; //the path is direct
				}else{
					// check the other nodes for a link to the goal
					for(Node n:nodes){
						if(n.getLinks().contains(goal.s_id)){
							return true;
						}
					}
					finished = true;
				}
			}
			
		}
		return false;
	}
	public void drawLinks(ShapeRenderer r, ArrayList<Node> nodes){
		for(Node n:nodes){
			for(Integer i:n.connections){
				if(n.getId() == i){
					r.line(this.x, this.y, n.x, n.y);
				}
			}
			r.setColor(new Color(Color.WHITE));
		}
	}

	

}
