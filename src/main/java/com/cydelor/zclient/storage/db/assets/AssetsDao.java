package com.cydelor.zclient.storage.db.assets;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The Assets2 table. Each method suspends: it takes the caller's Continuation and returns its
 * result or COROUTINE_SUSPENDED.
 */
public interface AssetsDao {
    Object insertAll(List<AssetsEntity> list, Continuation<Unit> continuation);

    /**
     * Up to {@code limit} assets ordered by id, skipping the first {@code offset}.
     */
    Object nextBatch(int offset, int limit, Continuation<? super List<AssetsEntity>> continuation);

    Object count(Continuation<? super Integer> continuation);
}
