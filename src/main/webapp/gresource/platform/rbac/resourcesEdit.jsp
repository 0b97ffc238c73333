<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="save" onsubmit="return !am.innerHTML"><c:if test="${not empty resources.resId}"><input type="hidden" name="resId" value="${resources.resId}"></c:if>
<input type="hidden" name="systemId" value="${resources.systemId}"><input type="hidden" name="parentId" value="${resources.parentId}"><input type="hidden" name="returnUrl" value="${fn:escapeXml(returnUrl)}">
<g:formItem labelName="名称"><input name="resName" value="${fn:escapeXml(resources.resName)}"></g:formItem>
<g:formItem labelName="别名"><input name="alias" value="${fn:escapeXml(resources.alias)}" onchange="fetch('checkAliasExist?resId=${resources.resId}&alias='+encodeURIComponent(this.value)).then(function(r){return r.json()}).then(function(d){am.innerHTML=d.valid?'':'别名已存在'})"> <span id="am"></span></g:formItem>
<g:formItem labelName="排序"><input name="sn" value="${resources.sn}"></g:formItem>
<g:formItem labelName="图标"><input name="icon" id="icon" value="${fn:escapeXml(resources.icon)}"> <a href="javascript:open('icon','icon','width=400,height=300')">选择</a></g:formItem>
<g:formItem labelName="默认地址"><input name="defaultUrl" value="${fn:escapeXml(resources.defaultUrl)}"></g:formItem>
<g:formItem labelName="目录"><select name="isFolder"><option value="0">否</option><option value="1" ${resources.isFolder==1?'selected':''}>是</option></select></g:formItem>
<g:formItem labelName="菜单显示"><select name="isDisplayInMenu"><option value="1">是</option><option value="0" ${resources.isDisplayInMenu==0?'selected':''}>否</option></select></g:formItem>
<g:formItem labelName="展开"><select name="isOpen"><option value="1">是</option><option value="0" ${resources.isOpen==0?'selected':''}>否</option></select></g:formItem>
<g:formItem labelName="URL"><div id="urls"><c:forEach items="${resources.urls}" var="u"><div><input name="name" value="${fn:escapeXml(u.name)}"> <input name="url" value="${fn:escapeXml(u.url)}"></div></c:forEach></div>
<a href="javascript:urls.insertAdjacentHTML('beforeend','&lt;div>&lt;input name=name placeholder=名称> &lt;input name=url placeholder=url>&lt;/div>')">添加URL</a></g:formItem>
<g:formItem><button>保存</button> <a href="${empty returnUrl?'tree':fn:escapeXml(returnUrl)}">返回</a></g:formItem></form>
</body></html>
