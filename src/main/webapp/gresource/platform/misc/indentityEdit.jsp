<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save"><input type="hidden" name="id" value="${identity.id}">
<g:formItem labelName="别名"><input name="alias" value="${fn:escapeXml(identity.alias)}" required onchange="chk(this)"> <span id="tip"></span></g:formItem>
<c:forEach items="name:名称,rule:规则,noLength:流水号长度,initValue:初始值" var="f"><c:set var="k" value="${fn:substringBefore(f,':')}"/>
<g:formItem labelName="${fn:substringAfter(f,':')}"><input name="${k}" value="${fn:escapeXml(identity[k])}"></g:formItem></c:forEach>
<g:formItem><button id="sv">保存</button> <a href="list">返回</a></g:formItem></form>
<script>
function chk(i){fetch('yzAlias?id='+i.form.id.value+'&alias='+encodeURIComponent(i.value)).then(function(r){return r.json()}).then(function(j){tip.innerHTML=j.valid?'':'别名已存在';sv.disabled=!j.valid})}
</script>
</body></html>
