/*
 * Turns signs into join and leave buttons. When a sign is written with "smash" on its first line,
 * SignChange restyles the header and checks the arena named on line two, marking the sign invalid
 * if no such arena exists. Right-clicking a restyled sign then either leaves the current arena
 * (line two "lobby") or sends the player to the named arena's lobby, if that arena is in the LOBBY
 * stage and not full.
 */
package uk.co.peltevia.Smash;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

import uk.co.peltevia.Smash.Config.Arenas;

public class SignJoin implements Listener {
	
	@EventHandler
    public void SignChange(SignChangeEvent sign) {
            // Lines set on the event become the sign's text when the event completes, so no
            // update() call is needed here.
            if (sign.getLine(0).equalsIgnoreCase("smash")) {
                    sign.setLine(0, ChatColor.GREEN + "Smash" + ChatColor.DARK_AQUA + "Brawl");
                    // "lobby" in any case is kept as typed and marks a leave sign, so it skips the
                    // arena check.
                    if (!sign.getLine(1).equalsIgnoreCase("lobby")) {
                           if (Arenas.arenaExists(sign.getLine(1)) == false) {
                        	   sign.setLine(1, ChatColor.DARK_RED + "Invalid");
                        	   sign.setLine(2, ChatColor.DARK_RED + "Arena Name");
                           } else {
                        	   sign.getPlayer().sendMessage(Main.Prefix + ChatColor.AQUA + "Succesfully created sign for arena " + ChatColor.GOLD + sign.getLine(1));
                           }
                    }
            }
    }
	
	@EventHandler
    public void PlayerInteract(PlayerInteractEvent event) {
		if (event.getClickedBlock() == null) {
			return;
		}
		Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        
        if (event.getAction() == Action.RIGHT_CLICK_BLOCK) {
                if (block.getType() == Material.SIGN_POST || block.getType() == Material.WALL_SIGN) {
                        Sign sign = (Sign) block.getState();
                        // The match is against the exact colored header that SignChange writes, so
                        // a hand-typed sign with the same plain text does not count.
                        if (sign.getLine(0).equals(ChatColor.GREEN + "Smash" + ChatColor.DARK_AQUA + "Brawl") && !sign.getLine(1).equals(ChatColor.DARK_RED + "Invalid")) {
                       
                       if (sign.getLine(1).equalsIgnoreCase("lobby")) {
                    	   Arena.removePlayerFromArena(player);
                       } else {
                    
                       	// Existence is checked again at click time. If the arena file is gone, the
                       	// sign is rewritten as invalid and update() pushes the change to the
                       	// block, so the header check above skips it from then on.
                       	if (Arenas.arenaExists(sign.getLine(1)) == false) {
                       		player.sendMessage(Main.Prefix + ChatColor.RED + "That arena doesn't exist");
                       		sign.setLine(1, ChatColor.DARK_RED + "Invalid");
                       		sign.setLine(2, ChatColor.DARK_RED + "Arena Name");
                       		sign.update();                       	
                       	
                       	} else {
                            
                        if (Arena.getArenaStage(sign.getLine(1)) == ArenaStage.LOBBY) {
                            	// The count is compared with !=, so with MaxPlayers 8, joining is
                            	// allowed at 0 to 7 players and refused at exactly 8. MaxPlayers
                            	// is read again from the file on every click.
                            	if (Arena.getAmountPlayersInArena(sign.getLine(1)) != Arenas.getMaxPlayers(sign.getLine(1))) {
                            		Arena.sendPlayerToArenaLobby(sign.getLine(1), player);
                            	} else {
                            		player.sendMessage(Main.Prefix + ChatColor.RED + "That Arena is full.");
                            	}
                       	} else {
                       		player.sendMessage(Main.Prefix + ChatColor.RED + "That arena is currently In-Game");
						}
                        }
                    }
            	}
        	}
		}
	}

}
