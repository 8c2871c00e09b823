package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

/**
 * Объект содержит информацию о временном промежутке.
 */
public class TimeRange {

    /**
     * Both bounds stay as raw JSON strings; nothing parses them or checks that start comes before
     * end.
     */
    @FieldSerialization
    @SerializedName("Start")
    private String start;

    @FieldSerialization
    @SerializedName("End")
    private String end;

    /**
     * Возвращает конец временного промежутка.
     *
     * @return конец временного промежутка
     */
    public String getEnd() {
        return end;
    }

    /**
     * Возвращает начало временного промежутка.
     *
     * @return начало временного промежутка
     */
    public String getStart() {
        return start;
    }

}
