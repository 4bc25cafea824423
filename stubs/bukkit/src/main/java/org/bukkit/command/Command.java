/* Stand-in for a plug-in's command, as its plugin.yml declares it. */
package org.bukkit.command;

public class Command {
    private final String usage;
    private CommandExecutor executor;

    public Command(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the executor; when it returns false the sender gets the usage, with the label for <command>. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        if (executor.onCommand(sender, this, label, args)) {
            return true;
        }
        for (String line : usage.replace("<command>", label).split("\n")) {
            sender.sendMessage(line);
        }
        return false;
    }
}
