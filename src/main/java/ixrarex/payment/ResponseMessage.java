/*
 * STOMP-style frame of command, header fields and optional body; toString writes the command line,
 * key:value lines, a blank line, the body and a NUL terminator.
 */
package ixrarex.payment;

import java.util.HashMap;
import java.util.Map;

public class ResponseMessage
{
    public ResponseMessage(StompCommand header, Map<String, String> fields, String payload)
    {
        this.header = header;
        this.payload = payload;
    
        if (fields != null)
        {
            // Entries are copied into the already initialized map, so later changes to the
            // caller's map don't reach it; null leaves it empty.
            for (String key: fields.keySet())
            {
                this.fields.put(key, fields.get(key));
            }
        }
    }
    
    public StompCommand header;
    public String payload;
    public Map<String, String> fields = new HashMap<>();

    @Override
    public String toString()
    {
        StringBuilder result = new StringBuilder();
        result.append(header);
        result.append('\n');
    
        // Header lines follow HashMap iteration order, not insertion order.
        for (String key: fields.keySet())
        {
            result.append(key);
            result.append(':');
            result.append(fields.get(key));
            result.append('\n');
        }
        result.append('\n');
    
        if (payload != null)
        {
            result.append(payload);
        }
        result.append('\0');
        
        return result.toString();
    }
}
