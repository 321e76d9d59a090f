/*
 * Base for list-item templates. Subclasses build one Element per item in copy, format fills
 * {$field} placeholders from a JSONObject item, and foreach walks a JSONArray, appending each copy
 * to a container in list order.
 */
package com.dalnera.xiaobao.html;

import com.dalnera.xiaobao.ui.Element;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 列表项模板<br>
 * 
 * <p>
 * copy为列表中的一项生成元素；模板中的{$字段}由format从这一项(JSONObject)中取值
 */
public abstract class Snippet {
	private static final Pattern FIELD = Pattern.compile("\\{\\$(\\w+)\\}");

	/**
	 * @param no 这一项在列表中的位置
	 * @param data 这一项的数据
	 */
	public abstract Element copy(int no, Object data) throws Exception;

	/**
	 * @return 把template中的{$字段}换成data中这个字段的值，没有的字段为空字符串
	 */
	public String format(int no, Object data, String template){
		Matcher matcher = FIELD.matcher(template);
		StringBuffer text = new StringBuffer();
		// Example: template "a{$x}b" with data {"x":5} gives "a5b". A missing field, JSON null or
		// data that is not a JSONObject gives "ab". quoteReplacement keeps any '$' or '\' in a
		// value literal.
		while(matcher.find()){
			Object value = data instanceof JSONObject ? ((JSONObject) data).opt(matcher.group(1)) : null;
			matcher.appendReplacement(text, Matcher.quoteReplacement(value == null || value == JSONObject.NULL ? "" : value.toString()));
		}
		matcher.appendTail(text);
		return text.toString();
	}

	/**
	 * 用snippet为列表data(JSONArray)的每一项生成元素，加到container中
	 * @return container
	 */
	@SuppressWarnings("rawtypes")
	public <T extends Element> T foreach(T container, Snippet snippet, Object data) throws Exception {
		// data must be a JSONArray or the cast throws. The elements come from the snippet
		// argument, not this, and each gets its index as no.
		JSONArray list = (JSONArray) data;
		for(int i = 0; i < list.length(); i++){
			container.append(snippet.copy(i, list.get(i)));
		}
		return container;
	}
}
