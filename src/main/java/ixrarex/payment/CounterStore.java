package ixrarex.payment;

import io.paperdb.Paper;

/**
 * Keeps the terminal's two counters (ModuleRegistry.counters) in the Paper book when they change:
 * the first is the request (transaction) number, the second the operation number.
 */
public class CounterStore {

    public void saveFirstCounter(Integer value) {
        Paper.book().write("FirstCounter", value);
    }

    public void saveSecondCounter(Integer value) {
        Paper.book().write("SecondCounter", value);
    }

    public void saveRequestNumber(Integer value) {
        saveFirstCounter(value);
    }

    public void saveOperationNumber(Integer value) {
        saveSecondCounter(value);
    }
}
