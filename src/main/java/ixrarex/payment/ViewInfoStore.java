/*
 * Keeps per-ViewHolder layout information across the pre-layout and post-layout passes, in pooled
 * InfoRecords marked with bit flags. The add methods create a record on first use and OR in their
 * flag. popFromLayoutStep hands back one side's info and clears its flag, removing and recycling
 * the record once neither PRE nor POST remains. removeViewHolder drops a holder from both the
 * record map and the hidden-view map, and every record leaving the map goes back to the pool.
 */
package ixrarex.payment;

import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;

public class ViewInfoStore {

    /**
     * 记录每个 ViewHolder 在 RecyclerView 布局不同阶段的信息
     */
    public final ArrayMap<RecyclerView.ViewHolder, InfoRecord> infoMap = new ArrayMap<>();

    /**
     * Hidden holders keyed by long; removeViewHolder only marks entries deleted, leaving
     * compaction to the map.
     */
    public final LongSparseMap<RecyclerView.ViewHolder> hiddenViews = new LongSparseMap<>();

    public static class InfoRecord {
        /**
         * 0x01, 0x04 and 0x08 are separate bits, so a record can hold any mix; for example, PRE
         * and POST together make 0x0C.
         */
        static final int FLAG_APPEAR = 0x01;
        // 预布局信息标记
        static final int FLAG_PRE = 0x04;
        static final int FLAG_POST = 0x08;
        //上面的值是可以通过或操作的

        public int flags;

        public RecyclerView.ItemAnimator.ItemHolderInfo preInfo;
        public RecyclerView.ItemAnimator.ItemHolderInfo postInfo;

        /**
         * Shared by all stores, so recycled records can be reused by any ViewInfoStore.
         */
        public static BasePool<InfoRecord> POOL = new BasePool<>(20);

        public static InfoRecord obtain() {
            // An empty pool gives null, in which case a fresh record is created.
            InfoRecord record = POOL.acquire();
            return (record == null) ? new InfoRecord() : record;
        }

        public static void recycle(InfoRecord record) {
            // All fields are reset before release, so a reused record carries no flags or bounds
            // from its last holder.
            record.flags = 0;
            record.preInfo = null;
            record.postInfo = null;
            POOL.release(record);
        }


    }

    public void addToPreLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo currentBounds) {
        InfoRecord record = infoMap.get(holder);
        // Records are created on first use; each add method below repeats this step.
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.preInfo = currentBounds;
        // ORing keeps any APPEAR or POST bit already set on the record.
        record.flags |= InfoRecord.FLAG_PRE;
    }

    public void addToAppearedInPreLayout(RecyclerView.ViewHolder holder) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.flags |= InfoRecord.FLAG_APPEAR;
    }

    public void removeViewHolder(RecyclerView.ViewHolder holder) {
        // Scans from the end and stops at the first match, so only one entry is marked even if the
        // holder appears twice.
        for (int i = hiddenViews.count() - 1; i >= 0; i--) {
            if (holder == hiddenViews.valueAt(i)) {
                // 只做删除标记，稍后再压缩
                Object[] values = hiddenViews.values;
                // Marking in place avoids shifting the arrays; the garbage flag tells the map to
                // compact later, and an entry already marked is left alone.
                if (values[i] != LongSparseMap.DELETED) {
                    values[i] = LongSparseMap.DELETED;
                    hiddenViews.garbage = true;
                }
                break;
            }
        }

        // The record, if any, is removed and returned to the pool; a holder with no record needs
        // no cleanup.
        InfoRecord info = infoMap.remove(holder);
        if (info != null) {
            InfoRecord.recycle(info);
        }
    }


    public void addToPostLayout(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo afterBounds) {
        InfoRecord record = infoMap.get(holder);
        if (record == null) {
            record = InfoRecord.obtain();
            infoMap.put(holder, record);
        }
        record.postInfo = afterBounds;
        record.flags |= InfoRecord.FLAG_POST;
    }

    /**
     * View 是否正在消失
     *
     * @param viewHolder 要查询的 viewHolder
     * @return true: 当前 View 处于消失过程中 false 当前 View 没有消失相关痕迹
     */
    public boolean isDisappearing(RecyclerView.ViewHolder viewHolder) {
        InfoRecord record = infoMap.get(viewHolder);
        // True only when a record exists and its 0x01 bit is set; a record with only PRE or POST
        // set returns false.
        return (record != null && (record.flags & InfoRecord.FLAG_APPEAR) != 0);
    }

    public final RecyclerView.ItemAnimator.ItemHolderInfo popFromLayoutStep(RecyclerView.ViewHolder viewHolder, int flag) {
        // The index is looked up once and reused for both the read and the removal below.
        int index = infoMap.indexOfKey(viewHolder);
        if (index < 0) {
            return null;
        }
        InfoRecord record = infoMap.valueAt(index);
        // A record without the requested bit returns null and is left untouched.
        if (record != null && (record.flags & flag) != 0) {
            record.flags &= ~flag;
            final RecyclerView.ItemAnimator.ItemHolderInfo result;
            // Only a flag of exactly PRE or exactly POST selects a field; any other value throws.
            if (flag == InfoRecord.FLAG_PRE) {
                result = record.preInfo;
            } else if (flag == InfoRecord.FLAG_POST) {
                result = record.postInfo;
            } else {
                throw new IllegalArgumentException("Must provide flag PRE or POST");
            }
            // 如果 PRE 和 POST 标记都为 0，就移除并回收这条记录
            if ((record.flags & (InfoRecord.FLAG_PRE | InfoRecord.FLAG_POST)) == 0) {
                // The index is still valid because nothing has changed the map since indexOfKey.
                infoMap.removeAt(index);
                InfoRecord.recycle(record);
            }

            return result;
        }
        return null;
    }

    public void clearAppearedFlag(RecyclerView.ViewHolder viewHolder) {
        InfoRecord info = infoMap.get(viewHolder);
        if (info == null) {
            return;
        }
        // -1 ^ 0x01 equals ~0x01, so only the APPEAR bit is cleared. The record stays in the map
        // even if no flags remain.
        info.flags &= -1 ^ InfoRecord.FLAG_APPEAR;
    }

    public interface ProcessCallback {

    }
}
