/* Stand-in for a game world: the stand-in server has one, which the code only passes on. */
package org.bukkit;

public class World {
}
