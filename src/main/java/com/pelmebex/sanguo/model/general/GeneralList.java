package com.pelmebex.sanguo.model.general;

import java.util.ArrayList;

/**
 * The generals of a roster list, as the server sends them.
 */
public class GeneralList extends ArrayList<General> {
}
