<%@ include file="/gresource/platform/common/head.jsp" %>
<form method="post" action="editStatus"><input type="hidden" name="userId" value="${fn:escapeXml(param.userId)}">
<g:formItem labelName="状态"><select name="status"><option value="1">启用</option><option value="0" ${sysUser.status==0?'selected':''}>禁用</option></select></g:formItem>
<g:formItem labelName="锁定"><select name="isLock"><option value="0">否</option><option value="1" ${sysUser.isLock==1?'selected':''}>是</option></select></g:formItem>
<g:formItem><button>保存</button> <a href="list">返回</a></g:formItem></form>
</body></html>
