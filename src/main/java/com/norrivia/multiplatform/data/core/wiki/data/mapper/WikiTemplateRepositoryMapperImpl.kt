/*
 * Builds a full wiki page from an HTML template. It injects a stylesheet link and the inline style
 * into the template and rewrites its start tags. It then splices the content HTML between the
 * template parts before and after the openCloseRuleA tags. body builds the body element with the
 * raw content and an optional script that sets the anchor.
 */
package com.norrivia.multiplatform.data.core.wiki.data.mapper

import utils.HtmlSanitizer
import utils.HtmlSanitizer.normalizeHtml
import htmltools.closingTag
import htmltools.openCloseRuleA
import htmltools.openCloseRuleB
import htmltools.openingTag
import htmltools.tagRule
import utils.removeAll
import utils.replaceAll
import kotlinx.html.HTML
import kotlinx.html.LinkRel
import kotlinx.html.LinkType
import kotlinx.html.body
import kotlinx.html.div
import kotlinx.html.html
import kotlinx.html.link
import kotlinx.html.script
import kotlinx.html.stream.createHTML
import kotlinx.html.style
import kotlinx.html.unsafe

internal class WikiTemplateRepositoryMapperImpl : WikiTemplateRepositoryMapper {

    override fun mapToWikiPageHtml(
        htmlTemplate: String,
        stylesheetPath: String,
        wikiContentHtml: String,
        anchor: String?,
    ): String {
        // Splitting and rejoining on every openCloseRuleB closing tag puts the generated element
        // right before each occurrence. One occurrence gives two parts, rejoined as part, element,
        // closing tag, part; a template with none is unchanged. The link pass runs first, so the
        // link precedes the style.
        val sanitizedTemplate = htmlTemplate
            .removeAll(HtmlSanitizer.newlineTokens)
            .split(openCloseRuleB.closingTag())
            .joinToString(
                createHTML(false).div {
                    link {
                        rel = LinkRel.stylesheet.lowercase()
                        type = LinkType.textCss
                        href = stylesheetPath
                    }
                }.normalizeHtml().removeSurrounding(openCloseRuleA.openingTag(), openCloseRuleA.closingTag()) +
                    openCloseRuleB.closingTag(),
            )
            .split(openCloseRuleB.closingTag())
            .joinToString(
                createHTML(false).div {
                    style {
                        unsafe {
                            +WikiTemplateRepositoryMapperImpl.style
                        }
                    }
                }.normalizeHtml().removeSurrounding(openCloseRuleA.openingTag(), openCloseRuleA.closingTag()) +
                    openCloseRuleB.closingTag(),
            )
            .removeAll(HtmlSanitizer.targetBlankAttrs)
            .replace(HtmlSanitizer.startTagPattern) { result ->
                val (_, _, tagName) = result.groupValues
                // In each start-tag match, openingTagRegex matches are replaced by their first
                // group, then closingTagRegex matches by the spaced tag name in angle brackets;
                // the second pass sees the first's output.
                val openingTagRegex = tagName.openingTagRegex
                val closingTagRegex = tagName.closingTagRegex

                result.value.let { replacement ->
                    openingTagRegex.replace(replacement) { it.groupValues[1] }
                }.let { replacement ->
                    closingTagRegex.replace(replacement) { "< $tagName >" }
                }
            }

        // Template parts before and after the content placeholder element
        val headContent = sanitizedTemplate
            .replaceAfter(openCloseRuleA.openingTag(), "")
            .removeSuffix(openCloseRuleA.openingTag())
        // replaceBefore and replaceAfter act on the first occurrence of their delimiter, and
        // removePrefix and removeSuffix then drop the delimiter tags themselves.
        val tailContent = sanitizedTemplate
            .replaceBefore(openCloseRuleA.closingTag(), "")
            .removePrefix(openCloseRuleA.closingTag())
        // The outer wrapper matching tagRule's tags is stripped before insertion between the two
        // template parts.
        val bodyContent = createHTML(false).html(block = body(wikiContentHtml, anchor))
            .normalizeHtml()
            .removeSurrounding(tagRule.openingTag(), tagRule.closingTag())

        // Normalization and escapeMap run on the assembled page, so they also touch the inserted
        // content.
        return (headContent + bodyContent + tailContent).normalizeHtml().replaceAll(HtmlSanitizer.escapeMap)
    }

    private fun body(wikiContentHtml: String, anchor: String?): HTML.() -> Unit = {
        body {
            // unsafe emits the content verbatim, without escaping, since it is already markup.
            unsafe {
                +wikiContentHtml
            }
            if (anchor != null) {
                val escapedAnchor = anchor.replace("\\", "\\\\").replace("\"", "\\\"").replace("<", "\\u003C")
                script {
                    unsafe {
                        +"window.location.hash=\"$escapedAnchor\";"
                    }
                }
            }
        }
    }

    companion object {

        /**
         * Emitted verbatim inside the style element, so it must stay valid CSS containing no
         * closing style tag.
         */
        val style: String =
            "body{font-family:sans-serif;font-size:16px}img{max-width:100%}figcaption{color:#666}figure{margin:1rem 0}.cms__responsive-table{overflow-x:auto}table{border-collapse:collapse}table{border-top:1px solid rgba(0,0,0,.12);margin-bottom:16px}caption{padding:8px 0}thead th{border:0;border-bottom:2px solid rgba(0,0,0,.12);text-align:left}tr{margin-bottom:8px}td,th{border-bottom:1px solid rgba(0,0,0,.12);padding:16px;vertical-align:inherit}"
    }
}
