package ixrarex.payment;

import java.io.Serializable;

/**
 * One processing item of the kernel configuration: an item shown or used while an operation is
 * processed, with its display flags. Filled by Gson.
 */
public class ProcessingItem implements Serializable {
    public Integer id;
    public String code;
    public String name;
    public String content;
    public String format;
    public String value;
    public String type;
    public String status;
    public boolean visible;
    public boolean preview;
    public boolean fullscreen;
    public boolean overwrite;
    public boolean keepScreen;
}
