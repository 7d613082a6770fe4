/*
 * Runs selector queries over an element tree: QueryParser turns a query string into an Evaluator,
 * and Collector gathers the matches under root.
 */
package com.elbebex.search.jsoup.select;

import com.elbebex.search.jsoup.helper.Validate;
import com.elbebex.search.jsoup.nodes.Element;

public class Selector {

    /**
     * Its message is built with String.format from msg and params.
     */
    public static class SelectorParseException extends IllegalStateException {
        public SelectorParseException(String msg, Object... params) {
			super(String.format(msg, params));
		}
    }

	public static Elements select(String query, Element root){
        Validate.notEmpty(query);
        Evaluator evaluator = QueryParser.parse(query);
		return select(evaluator, root);
	}

    public static Elements select(Evaluator evaluator, Element root){
        Validate.notNull(evaluator);
        Validate.notNull(root);
        return Collector.collect(evaluator, root);
    }
}
