/*
 * Immutable sync position for one account and device: timestamps, a retry time, a paging offset
 * and limit, and optional pause, resume and finished values. The full constructor runs the
 * argument checks. The with methods return modified copies through that constructor, so every copy
 * is checked again.
 */
package ixrarex.payment;

public final class SyncCheckpoint {

	public final String accountId;
	public final String deviceId;
	public final long createdAt;
	public final long modifiedAt;
	public final long syncedAt;
	public final long retryAt;
	public final long offset;
	public final Long limit;
	public final Long pausedAt;
	public final Long resumedAt;
	public final Boolean finished;
	
	public SyncCheckpoint(
			String accountId,
			String deviceId,
			long   createdAt,
			long   modifiedAt,
			long   retryAt) {
		// Defaults syncedAt and offset to 0 and leaves limit, pausedAt, resumedAt and finished
		// null.
		this(accountId, deviceId, createdAt, modifiedAt, 0L, retryAt, 0L, null, null, null, null);
	}
	
	public SyncCheckpoint(
			String accountId,
			String deviceId,
			long   createdAt,
			long   modifiedAt,
			long   syncedAt,
			long   retryAt,
			long   offset,
			Long paging,
			Long pausedAt,
			Long resumedAt,
			Boolean finished) {
		// The ids go through checkNotEmpty, and createdAt, modifiedAt, syncedAt and offset through
		// checkArgument with a >= 0 condition. retryAt and the nullable values are not checked.
		ParcelUtils.checkNotEmpty(accountId);
		ParcelUtils.checkNotEmpty(deviceId);
		ParcelUtils.checkArgument(createdAt >= 0);
		ParcelUtils.checkArgument(modifiedAt >= 0);
		ParcelUtils.checkArgument(syncedAt >= 0);
		ParcelUtils.checkArgument(offset >= 0);
		this.accountId = accountId;
		this.deviceId = deviceId;
		this.createdAt = createdAt;
		this.modifiedAt = modifiedAt;
		this.syncedAt = syncedAt;
		this.retryAt = retryAt;
		this.offset = offset;
		// The paging argument is stored as limit.
		this.limit = paging;
		this.pausedAt = pausedAt;
		this.resumedAt = resumedAt;
		this.finished = finished;
	}
	
	/**
	 * Replaces only offset and limit, and the new offset goes through the >= 0 check again.
	 */
	public final SyncCheckpoint withRange(long offset, long paging) {
		return new SyncCheckpoint(accountId, deviceId, createdAt, modifiedAt, syncedAt, retryAt, offset, paging, pausedAt, resumedAt, finished);
	}
	
	public final SyncCheckpoint withCompletion(Long pausedAt, Long resumedAt, Boolean finished) {
		Boolean finishedValue;
		// false is stored as null, so only true or null survive. For example, withCompletion(p, r,
		// false) gives finished null.
		if (finished == null || finished) {
			finishedValue = finished;
		} else {
			finishedValue = null;
		}
		return new SyncCheckpoint(accountId, deviceId, createdAt, modifiedAt, syncedAt, retryAt, offset, limit, pausedAt, resumedAt, finishedValue);
	}
	
	/**
	 * Copies every field except retryAt, which is not range-checked.
	 */
	public final SyncCheckpoint withRetryAt(long retryAt) {
		return new SyncCheckpoint(accountId, deviceId, createdAt, modifiedAt, syncedAt, retryAt, offset, limit, pausedAt, resumedAt, finished);
	}
	
}
