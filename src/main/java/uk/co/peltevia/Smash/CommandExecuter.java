/*
 * Handles the smash and sb commands by branching on the first argument to arena management (new,
 * remove, list, set, info) or personal stats. Each of these subcommands requires a player sender
 * holding either Smash.admin or its own Smash.command node, and console senders get an error
 * instead. Arena and player data is read and written only through the Arenas, Files, General and
 * PlayerFile config classes, so the only state kept here is the plugin reference. With no
 * arguments, any sender gets the plugin description and version.
 */
package uk.co.peltevia.Smash;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import uk.co.peltevia.Smash.Config.Arenas;
import uk.co.peltevia.Smash.Config.Files;
import uk.co.peltevia.Smash.Config.General;
import uk.co.peltevia.Smash.Config.PlayerFile;

public class CommandExecuter implements CommandExecutor {

	public Main plugin; //Reference to the Main plugin instance
	
	public CommandExecuter(Main main) {
		this.plugin = main; //Store the plugin instance
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label,
			String[] args) {
		// player stays null for console senders; every branch tests sender instanceof Player
		// before touching it, so the null is never dereferenced.
		Player player = null;
		if (sender instanceof Player) { //if the sender is a player
			player = (Player) sender; //set it to the var player
		} 
		// label is the alias actually typed, so both names are compared ignoring case; any other
		// label skips everything and still returns true.
		if (label.equalsIgnoreCase("smash") || label.equalsIgnoreCase("sb")) { //If the main command is smash or sb
			if (args.length >= 1) {
				// Unlike the other subcommands, "new" is compared case-sensitively, so "New"
				// matches no branch and gets no reply.
				if (args[0].equals("new")) {
					if (sender instanceof Player) {
						if (player.hasPermission("Smash.admin") || player.hasPermission("Smash.command.new")) {
							// This always holds here, since the outer test already requires one
							// argument; createArena takes everything else from the player.
							if (args.length > 0) {
								Arenas.createArena(player);
							}
						} else {
							// A sender lacking both nodes gets the configured no-permission text
							// from General after the shared prefix.
							player.sendMessage(Main.Prefix + General.getNoPerms());
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do that, Sorry"); //Send an error to the sender
					}
				} else if (args[0].equalsIgnoreCase("remove")) {
					if (sender instanceof Player) {
						if (player.hasPermission("Smash.admin") || player.hasPermission("Smash.command.remove")) {
							// With no arena name given, the command ends without sending anything.
							if (args.length > 1) {
								// Existence is checked first, so an unknown name gets the
								// does-not-exist reply instead of reaching the file removal.
								if (Arenas.arenaExists(args[1])) {
									// An exception here is only printed to the console, and the
									// success message is then not sent.
									try {
										Files.removeArenaFile(args[1]);
										player.sendMessage(Main.Prefix + ChatColor.BLUE + "Successfully removed arena " + ChatColor.GOLD + "" + args[1]);
									} catch (Exception e) {
										e.printStackTrace();
									}
								} else {
									player.sendMessage(Main.Prefix + ChatColor.RED + "Arena " + ChatColor.GOLD + args[1] + ChatColor.RED + " does not exist");
								}
							}	
						} else {
							player.sendMessage(Main.Prefix + General.getNoPerms());
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do that, Sorry"); //Send an error to the sender
					}
				} else if (args[0].equalsIgnoreCase("list")) {
					if (sender instanceof Player) {
						if (player.hasPermission("Smash.admin") || player.hasPermission("Smash.command.list")) {
							// The result is turned into a string and its square brackets stripped,
							// so a string form of "[One, Two]" is shown as "One, Two".
							String arenas = Arenas.getArenas() + "";
							arenas = arenas.replace("[", "").replace("]", "");
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "Listing all Smash Brawl Arenas: ");
							player.sendMessage(ChatColor.GOLD + arenas);
							// The hint reuses label, so it matches whichever alias was typed, e.g.
							// /sb info <arena>.
							player.sendMessage(ChatColor.AQUA + "Type " + ChatColor.GOLD + "/" + label + " info <arena> " + ChatColor.AQUA + "for more info on that arena");
						} else {
							player.sendMessage(Main.Prefix + General.getNoPerms());
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do that, Sorry"); //Send an error to the sender
					}
				} else if (args[0].equalsIgnoreCase("set")) {
					if (sender instanceof Player) {
						if (player.hasPermission("Smash.admin") || player.hasPermission("Smash.command.set")) {
							if (args.length > 1) {
								// "lobby" sets the shared lobby and needs no arena name; "alobby"
								// and "aspawn" need a third argument naming an existing arena, and
								// any other second word gets no reply.
								if (args[1].equalsIgnoreCase("lobby")) {
									Arenas.setLobby(player);
								} else if (args[1].equalsIgnoreCase("alobby")) {
									if (args.length > 2) {
										// Checked before setArenaLobby so that an unknown name
										// gets an error instead of being passed on.
										if (Arenas.arenaExists(args[2])) {
											Arenas.setArenaLobby(player, args[2]);
										} else {
											player.sendMessage(Main.Prefix + ChatColor.RED + "Arena " + ChatColor.GOLD + args[2] + ChatColor.RED + " does not exist");
										}
									} else {
										player.sendMessage(Main.Prefix + ChatColor.RED + "Usage: " + ChatColor.GOLD + "/" + label + " set alobby <Arena>");
									}
								} else if (args[1].equalsIgnoreCase("aspawn")) {
									if (args.length > 2) {
										if (Arenas.arenaExists(args[2])) {
											Arenas.setArena(player, args[2]);
										} else {
											player.sendMessage(Main.Prefix + ChatColor.RED + "Arena " + ChatColor.GOLD + args[2] + ChatColor.RED + " does not exist");
										}
									} else {
										player.sendMessage(Main.Prefix + ChatColor.RED + "Usage: " + ChatColor.GOLD + "/" + label + " set aspawn <Arena>");
									}
								}
							}
						} else {
							player.sendMessage(Main.Prefix + General.getNoPerms());
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do that, Sorry"); //Send an error to the sender
					}
				} else if (args[0].equalsIgnoreCase("info")) {
					if (sender instanceof Player) {
						if (player.hasPermission("Smash.admin") || player.hasPermission("Smash.command.info")) {
							if (args.length > 1) {
								if (Arenas.arenaExists(args[1])) {
									player.sendMessage(Main.Prefix + ChatColor.AQUA + "Displaying info on arena " + ChatColor.GOLD + args[1]);
									//Add the arena info
									player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Max Players: " + ChatColor.GREEN + Arenas.get(args[1], "MaxPlayers"));
									player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Min Players: " + ChatColor.GREEN + Arenas.get(args[1], "MinPlayers"));
									player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Max Score: " + ChatColor.GREEN + Arenas.get(args[1], "MaxScore"));
								} else {
									player.sendMessage(Main.Prefix + ChatColor.RED + "Arena " + ChatColor.GOLD + args[1] + ChatColor.RED + " does not exist");
								}
							}
						} else {
							player.sendMessage(Main.Prefix + General.getNoPerms());
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do that, Sorry"); //Send an error to the sender
					}
				} else if (args[0].equalsIgnoreCase("stats")) {
					if (sender instanceof Player) {
						if (player.hasPermission("Smash.admin") || player.hasPermission("Smash.command.stats")) {
							// Stats always describe the sender; there is no argument for looking
							// up another player.
							player.sendMessage(Main.Prefix + ChatColor.AQUA + "Displaying " + ChatColor.GOLD + player.getName() + "'s " + ChatColor.AQUA + "stats:");
							//Add the stats
							player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Kills: " + ChatColor.GREEN + PlayerFile.getKills(player));
							player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Deaths: " + ChatColor.GREEN + PlayerFile.getDeaths(player));
							player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Games Played: " + ChatColor.GREEN + PlayerFile.getGamesPlayed(player));
							player.sendMessage(ChatColor.GOLD + "✶ " + ChatColor.DARK_AQUA + "Wins: " + ChatColor.GREEN + PlayerFile.getWins(player));
						} else {
							player.sendMessage(Main.Prefix + General.getNoPerms());
						}
					} else {
						sender.sendMessage(ChatColor.RED + "Only players can do that, Sorry"); //Send an error to the sender
					}
				}
			} else {
				// This branch uses sender rather than player, so it also works from the console;
				// the empty lines frame the info block.
				sender.sendMessage("");
				sender.sendMessage(Main.Prefix + ChatColor.AQUA + "Plugin Info");
				// Description and version come from the plugin's description file through
				// Main.instance rather than the stored plugin field.
				sender.sendMessage(ChatColor.GREEN + Main.instance.getDescription().getDescription());
				sender.sendMessage(ChatColor.GREEN + "For commands visit http://commands.example/smash");
				sender.sendMessage(ChatColor.GREEN + "Version: " + ChatColor.BLUE + Main.instance.getDescription().getVersion());
				sender.sendMessage("");
			}
		}
		// Always returns true, so Bukkit sends no usage text after the command.
		return true;
	}
	
}
