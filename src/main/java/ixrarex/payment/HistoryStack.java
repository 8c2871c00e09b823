/*
 * Keeps an ordered list of commands and a cursor, position, that marks the next one. getNext peeks
 * at it, moveNext returns it and advances, getPrevious reads the one before, and rewind moves the
 * cursor back. remove drops commands by handler class and keeps the cursor on the same next
 * command. reset replaces the list only once the cursor has reached the last command.
 */
package ixrarex.payment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HistoryStack {

    public final List<CommandExtended> commands = new ArrayList<>();
    public int position = 0;

    // Removes every command whose handler has the same class as the given one.
    public boolean remove(CommandExtended command) {
        List<CommandExtended> commandsForRemove = new ArrayList<>();
        if (commands.size() > 0) {
            Integer needDecrementPosition = 0;
            for (int index = 0; index < commands.size(); index++) {
                CommandExtended commandReverse = commands.get(index);
                if (command.handler.getClass().toString().equals(commandReverse.handler.getClass().toString())) {
                    // Each match before the cursor moves it back one. Example: position 2
                    // with matches at 0 and 3 gives position 1.
                    if (index < position) {
                        needDecrementPosition += 1;
                    }
                    commandsForRemove.add(commandReverse);
                }
            }
            position -= needDecrementPosition;
        } else {
            return false;
        }
        if (commandsForRemove.size() > 0) {
            commands.removeAll(commandsForRemove);
            return true;
        }
        return false;
    }

    public void reset(CommandExtended... commandList) {
        // For example, with 3 commands reset applies once position is 2 or more; at position 1 the
        // call is ignored.
        if (commands.size() - 1 <= position) {
            this.commands.clear();
            position = 0;
            this.commands.addAll(Arrays.asList(commandList));
        }
    }

    public CommandExtended getNext() {
        if (this.commands.size() <= position) {
            return null;
        }
        return commands.get(this.position);
    }

    public CommandExtended getPrevious() {
        // Requires position of at least 1, that is, after at least one moveNext.
        return commands.get(position - 1);
    }

    public CommandExtended moveNext() {
        // There is no bounds check, so callers should first see a non-null result from getNext.
        CommandExtended command = commands.get(position);
        position += 1;
        return command;
    }

    public int size() {
        return commands.size();
    }

    public void rewind(int rewindNumber) {
        if(rewindNumber > position) {
            position = 0;
        } else {
            position = position - rewindNumber;
        }
        // Landing on position 1 becomes 0; for example, position 4 rewound by 3 ends at 0, not 1.
        if(position == 1) {
            position = position - 1;
        }
    }

}
