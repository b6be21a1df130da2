package com.pelmebex.sanguo.model.common;

import java.util.ArrayList;

/**
 * A list of ints as the server sends them, e.g. general raw ids.
 */
public class IntegerArrayList extends ArrayList<Integer> {
}
