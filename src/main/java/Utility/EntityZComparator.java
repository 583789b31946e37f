package Utility;

import Model.Entity;

import java.util.Comparator;

// Orders entities by depth: the lowest z is drawn first, behind the rest
public class EntityZComparator implements Comparator<Entity> {
	private static EntityZComparator instance;

	public static EntityZComparator get() {
		if (instance == null) {
			instance = new EntityZComparator();
		}
		return instance;
	}

	@Override
	public int compare(Entity a, Entity b) {
		return Float.compare(a.z, b.z);
	}
}
