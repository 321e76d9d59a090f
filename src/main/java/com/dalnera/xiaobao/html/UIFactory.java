/*
 * Turns templates into Elements. Page and list-item templates are found as generated classes by
 * name and invoked through reflection, while an inline template string holding one img tag is
 * parsed with regexes into an anonymous Snippet. Every list path ends in Snippet.foreach, which
 * appends one element per JSONArray item to the container.
 */
package com.dalnera.xiaobao.html;

import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * 由模板生成元素<br>
 * 
 * <p>
 * 模板已经编译成com.dalnera.xiaobao.gen中的类：assets://appj/a/b_c.html的页面是HtmlAppjABC.generate()，
 * 列表项模板是SnippetAppjABC
 */
public class UIFactory {
	private static final Pattern IMG = Pattern.compile("^\\s*<img((?:\\s+\\w+=\"[^\"]*\")*)\\s*/?>\\s*$");
	private static final Pattern ATTRIBUTE = Pattern.compile("(\\w+)=\"([^\"]*)\"");

	/**
	 * @return 模板对应的类名：Html或Snippet，加上地址各段(按/和_分开)首字母大写
	 */
	private static String className(String prefix, Schema.Uri html){
		String path = html.toString().replaceFirst("^assets://", "").replaceFirst("\\.html$", "");
		StringBuilder name = new StringBuilder("com.dalnera.xiaobao.gen.").append(prefix);
		for(String part : path.split("[/_]")){
			if(part.length() > 0){
				name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
			}
		}
		return name.toString();
	}

	/**
	 * @param html assets://appj/…/x.html
	 * @return 页面模板生成的元素
	 */
	@SuppressWarnings("rawtypes")
	public static Element build(Schema.Uri html) throws Exception {
		// The generated class needs a public static no-argument generate method; reflection
		// failures propagate to the caller as exceptions.
		return (Element) Class.forName(className("Html", html)).getMethod("generate").invoke(null);
	}

	/**
	 * 用地址对应的列表项模板为list的每一项生成元素，加到container中
	 */
	public static void build(Schema.Uri html, JSONArray list, Element container) throws Exception {
		// The Snippet class is created through its public no-argument constructor; a missing class
		// or a class that is not a Snippet throws.
		build((Snippet) Class.forName(className("Snippet", html)).newInstance(), list, container);
	}

	@SuppressWarnings("rawtypes")
	public static void build(Snippet snippet, JSONArray list, Element container) throws Exception {
		snippet.foreach(container, snippet, list);
	}

	/**
	 * 只支持一个img标签的模板，如&lt;img src="{$bimg}" href="{$url}" /&gt;：src为图片，其他为属性
	 */
	public static void build(String html, JSONArray list, Element container) throws Exception {
		// The whole string must be a single img tag whose attributes are all written name="value".
		// Single-quoted or unquoted values, or any other content, throw.
		final Matcher tag = IMG.matcher(html);
		if(!tag.matches()){
			throw new Exception("unsupported template: " + html);
		}
		build(new Snippet() {
			@Override
			public Element copy(int no, Object data) throws Exception {
				Image image = new Image();
				// The attributes are matched again for every item, and each value is formatted
				// against that item, so src="{$bimg}" becomes the item's bimg field.
				Matcher attribute = ATTRIBUTE.matcher(tag.group(1));
				while(attribute.find()){
					String value = format(no, data, attribute.group(2));
					if("src".equals(attribute.group(1))){
						image.setSrc(value);
					}else{
						image.setAttribute(attribute.group(1), value);
					}
				}
				return image;
			}
		}, list, container);
	}
}
