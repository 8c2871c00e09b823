package ixrarex.payment;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Request bodies go out through JsonMapper's Gson; a type marked @TypeMarker is written by
 * IgnoreRootGsonTypeFactory member by member.
 */
public class JsonMapperTest {

    @Test
    public void markedRequestIsWrittenAsOneClosedObject() {
        assertEquals("{\"Limit\":10,\"Offset\":20}", new JsonMapper().gson.toJson(new PageRequest(20, 10)));
    }
}
