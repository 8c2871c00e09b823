/*
 * Integer field adapter that tolerates malformed values. Reading returns null for a JSON null, or
 * for any value nextInt rejects, logging a warning and the exception instead of failing the whole
 * parse.
 */
package ru.fenvavo.mpos.service.data.dynamic.objects.network;

import ixrarex.payment.JsonAdapter;
import ixrarex.payment.JsonOutputWriter;
import ixrarex.payment.Log2;
import app.ixrarex.payment.TokenType;
import ixrarex.payment.JsonInputReader;

import java.io.IOException;

//
// Декодирование поля Integer.
//
public class IntegerWithWrongFormatHandlingTypeAdapter extends JsonAdapter {

    @Override
    public void write(JsonOutputWriter out, Object value) throws IOException {
        out.value((Integer)value);
    }

    @Override
    public Object read(JsonInputReader in) throws IOException {
        Integer result = null;
        // A null token is consumed with nextNull so the reader moves past it.
        if (in.peek() == TokenType.NULL) {
            in.nextNull();
        } else {
            try {
                result = in.nextInt();
            }catch (Exception e){
                Log2.warning("Incorrect Integer value");
                Log2.error(e);
            }
        }
        return result;
    }
}
