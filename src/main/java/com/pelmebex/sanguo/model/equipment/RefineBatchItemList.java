package com.pelmebex.sanguo.model.equipment;

import java.util.ArrayList;

/**
 * The batch refine records, as the server sends them.
 */
public class RefineBatchItemList extends ArrayList<RefineBatchItem> {
}
