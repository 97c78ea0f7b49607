/*
 * Checks JsonParser under Robolectric against two fixed texts: an object with nested, numeric and
 * string values, and an array of two objects. Single-key lookups read the text given to the
 * constructor, while the path and array helpers parse the text passed to them. The one-argument
 * array and object readers reuse the text from the call made just before, so the order of
 * assertions inside a test matters.
 */
package com.lordavio.rowingresultapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lordavio.rowingresultapp.service.JsonParser;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	static final String OBJECT = "{\"a\":{\"b\":\"x\"},\"n\":1,\"c\":\"y\"}";
	static final String ARRAY = "[{\"id\":\"1\",\"k\":\"p\"},{\"id\":\"2\",\"k\":\"q\"}]";

	@Test
	public void valueByKey() {
		assertEquals("y", new JsonParser(OBJECT).getValue("c"));
		assertEquals("1", new JsonParser(OBJECT).getValue("n"));
		assertNull(new JsonParser(OBJECT).getValue("missing"));
		// On an array the answer comes from the second element, not the first.
		assertEquals("2", new JsonParser(ARRAY).getValue("id"));
		assertNull(new JsonParser(ARRAY).getValue("data"));
		assertNull(new JsonParser("\"text\"").getValue("c"));
	}

	@Test
	public void valueAlongAKeyPath() {
		JsonParser jp = new JsonParser(null);
		assertEquals("x", jp.getValue(OBJECT, new String[] {"a", "b"}));
		assertEquals("x", jp.jsonString);
		// A missing key inside a path is passed over, while a missing first key gives null.
		assertEquals("x", jp.getValue(OBJECT, new String[] {"a", "missing", "b"}));
		assertEquals("x", jp.getValue1(OBJECT, new String[] {"a", "b"}));
		assertNull(jp.getValue(OBJECT, new String[] {"missing", "b"}));
		assertNull(jp.getValue1(OBJECT, new String[] {"missing", "b"}));
		assertEquals("q", jp.getValue(ARRAY, new String[] {"k"}));
	}

	@Test
	public void arrayElements() throws Exception {
		JsonParser jp = new JsonParser(null);
		assertEquals("q", jp.getValueFromArray(ARRAY, "k", 1));
		assertNull(jp.getValueFromArray(ARRAY, "k", 2));
		assertNull(jp.getValueFromArray(OBJECT, "k", 0));
		assertEquals(2, jp.getArrLength(ARRAY));
		// These take no text and read the array from the getArrLength call above.
		assertEquals("{\"id\":\"2\",\"k\":\"q\"}", jp.getObjectFromArr(1));
		assertEquals("2", jp.getObjectFromArray(1));
		assertEquals(0, jp.getArrLength(OBJECT));
	}

	@Test
	public void keysCountsAndLengths() throws Exception {
		JsonParser jp = new JsonParser(OBJECT);
		assertEquals(Arrays.asList("a", "n", "c"), jp.getKeys());
		assertTrue(new JsonParser(ARRAY).getKeys().isEmpty());
		// The count caps the keys returned, in document order; five caps nothing.
		assertEquals(Arrays.asList("a", "n"), jp.getKeysfromObj(1, OBJECT));
		assertEquals(Arrays.asList("a", "n", "c"), jp.getKeysfromObj(5, OBJECT));
		// An index past the end answers the last value.
		assertEquals("1", jp.getObjectfromObj(1, OBJECT));
		assertEquals("y", jp.getObjectfromObj(5, OBJECT));
		assertEquals("y", jp.getObjectfromObj(2));
		assertEquals("2", new JsonParser(ARRAY).getElementfromObj(0, "{\"id\":0}"));
		assertEquals(3, jp.getLength(OBJECT));
		assertEquals(0, jp.getLength(ARRAY));
	}
}
